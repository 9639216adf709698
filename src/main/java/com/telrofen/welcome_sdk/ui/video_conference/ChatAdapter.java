/*
 * RecyclerView adapter that shows a list of video-conference chat messages, picking one of two row
 * layouts from the ordinal of each message's author. onCreateViewHolder inflates the interviewer
 * layout for view type 0 and the user layout for type 1, and ViewHolder looks up the avatar,
 * message, date and time views in it. onBindViewHolder fills the text, date and time from the
 * message at that position. For user rows only, it also loads the avatar file into the avatar view
 * with Glide as a circle. The list is kept by reference, so callers change it and then call
 * onNewChatMessage to redraw.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.commons.utils.DateUtils;
import com.bravirex.metamap_sdk.R;

import java.io.File;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    private static int lastCount;

    private static int counter = 1;
    /**
     * Held by reference as passed; getItemCount and binding read it live, so changes made by the
     * caller appear after the next notify.
     */
    private List<VideoConferenceChatMessage> messages;
    /**
     * Image file shown on user rows. It is reread from disk on each bind because both Glide caches
     * are bypassed below.
     */
    private final File avatar;

    public ChatAdapter(List<VideoConferenceChatMessage> list, File file) {
        this.messages = list;
        this.avatar = file;
    }

    /**
     * The view type is the ordinal of the message's author. Ordinal 0 maps to the
     * interviewer layout and ordinal 1 to the user layout, so reordering that enum swaps the
     * layouts.
     */
    public int getItemViewType(int i) {
        final int i2 = counter + 59;
        lastCount = i2 % 128;
        final int i3 = i2 % 2;
        int ordinal = this.messages.get(i).author.ordinal();
        final int i4 = counter + 43;
        lastCount = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return ordinal;
    }

    /**
     * Type 0 gives the interviewer layout and type 1 the user layout. Any other type leaves view
     * null, which the RecyclerView.ViewHolder constructor rejects with IllegalArgumentException.
     */
    public ChatAdapter.ViewHolder onCreateViewHolder_2(final ViewGroup viewGroup,
                                                           final int i) {
        final int i2 = counter + 63;
        lastCount = i2 % 128;
        final int i3 = i2 % 2;
        final View view;
        if (i != 0) {
            if (i != 1) {
                view = null;
            } else {
                // attachToRoot is false because RecyclerView attaches rows itself; the parent is
                // still passed so the row gets proper layout params.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.onboard_sdk_conference_chat_message_user, viewGroup, false);
            }
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.onboard_sdk_conference_chat_message_interviewer, viewGroup, false);
        }
        final ChatAdapter.ViewHolder viewHolder = new ViewHolder(view);
        final int i4 = counter + 59;
        lastCount = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 97 / 0;
        }
        return viewHolder;
    }

    /**
     * Framework entry point. It casts to this adapter's ViewHolder, the type onCreateViewHolder
     * returns, then delegates to the typed overload.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        final int i2 = lastCount + 99;
        counter = i2 % 128;
        final int i3 = i2 % 2;
        onBindViewHolder((ViewHolder) viewHolder, i);
        final int i4 = lastCount + 25;
        counter = i4 % 128;
        final int i5 = i4 % 2;
    }

    /**
     * Date and time are both formatted from the same timestamp of the message, using two
     * DateUtils helpers.
     */
    public void onBindViewHolder(final ChatAdapter.ViewHolder viewHolder, final int i) {
        final int i2 = counter + 51;
        lastCount = i2 % 128;
        final int i3 = i2 % 2;
        viewHolder.message.setText(this.messages.get(i).text);
        viewHolder.date.setText(
                DateUtils.formatMediumDate(this.messages.get(i).timestamp));
        viewHolder.time.setText(
                DateUtils.formatShortTime(this.messages.get(i).timestamp));
        // Only user rows (type 1, author ordinal 1) load the avatar; interviewer rows skip the
        // load entirely. A holder's type never changes when it is recycled, so no avatar is left
        // over on interviewer rows.
        if (1 == viewHolder.getItemViewType()) {
            // Skipping the memory cache and using DiskCacheStrategy.NONE makes every bind decode
            // the file again, so a new image written to the same path is shown. The placeholder
            // face appears until decoding finishes.
            final RequestBuilder skipMemoryCache = (RequestBuilder) Glide.with(viewHolder.avatarView).load(this.avatar).skipMemoryCache(true);
            final RequestBuilder diskCacheStrategy = (RequestBuilder) skipMemoryCache.circleCrop();
            final DiskCacheStrategy none = DiskCacheStrategy.NONE;
            final RequestBuilder diskCacheStrategy2 =
                    (RequestBuilder) diskCacheStrategy.diskCacheStrategy(none);
            final RequestBuilder placeholder =
                    (RequestBuilder) diskCacheStrategy2.placeholder(R.drawable.onboard_sdk_placeholder_face);
            final ImageView avatarView = viewHolder.avatarView;
            placeholder.into(avatarView);
            final int i4 = ChatAdapter.counter + 69;
            ChatAdapter.lastCount = i4 % 128;
            final int i5 = i4 % 2;
        }
    }

    /**
     * Reads the live list size, so the list must already hold its new contents by the time a
     * notify call triggers a relayout.
     */
    public int getItemCount() {
        final int i = counter + 13;
        lastCount = i % 128;
        int size;
        if (i % 2 != 0) {
            size = this.messages.size();
            int i2 = 69 / 0;
        } else {
            size = this.messages.size();
        }
        final int i3 = counter + 17;
        lastCount = i3 % 128;
        final int i4 = i3 % 2;
        return size;
    }

    /**
     * Redraws all rows instead of notifying an insert. That covers any change to the list, but it
     * rebinds every visible row and reloads each user avatar.
     */
    public void onNewChatMessage() {
        final int i = counter + 69;
        lastCount = i % 128;
        final int i2 = i % 2;
        this.notifyDataSetChanged();
        final int i3 = lastCount + 67;
        counter = i3 % 128;
        final int i4 = i3 % 2;
    }

    /**
     * One holder type serves both layouts, so each layout needs ivAvatar, tvMessage, tvDate and
     * tvTime. findViewById returns null for a missing id, and binding would then fail on the
     * message, date or time view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ChatAdapter adapter;
        public ImageView avatarView;
        public TextView message;
        public TextView date;
        public TextView time;

        public ViewHolder(final View view) {
            super(view);
            this.adapter = ChatAdapter.this;
            final ImageView avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
            this.avatarView = (ImageView) avatarView;
            this.message = view.findViewById(R.id.tvMessage);
            this.date = view.findViewById(R.id.tvDate);
            this.time = view.findViewById(R.id.tvTime);
        }
    }

    /**
     * Framework entry point; returns the holder from onCreateViewHolder_2 as the base type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup,
                                                        final int i) {
        final int i2 = lastCount + 123;
        counter = i2 % 128;
        final int i3 = i2 % 2;
        final ChatAdapter.ViewHolder viewHolder = this.onCreateViewHolder_2(viewGroup, i);
        if (i3 == 0) {
            int i4 = 89 / 0;
        }
        final int i5 = lastCount + 73;
        counter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 65 / 0;
        }
        return viewHolder;
    }
}
