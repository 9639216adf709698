package com.telrofen.welcome_sdk.ui.video_conference

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoConferenceBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoConferenceResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The video conference module's screen: the interviewer's video fills the screen, the user's own
 * camera sits in a corner; the user can mute, chat and hang up. The conference bus carries the
 * result.
 */
class VideoConferenceActivity : BaseActivity(), VideoConferenceContract.View {

    @Inject
    lateinit var mConferencePresenter: VideoConferencePresenter

    override val screenName: ScreenName = ScreenName.VIDEO_CONFERENCE
    override val module: Modules = Modules.CONFERENCE

    private lateinit var binding: OnboardSdkVideoConferenceBinding
    private val disposables = CompositeDisposable()
    private var muted = false
    private var unread = 0

    /** The messages of the call's chat, oldest first. */
    val chatMessages: MutableList<VideoConferenceChatMessage> = ArrayList()

    /** Tells the chat that a message was added to [chatMessages]. */
    val newChatMessagePublishSubject: PublishSubject<Unit> = PublishSubject.create()

    /** Carries the messages the user writes in the chat. */
    val userChatPublishSubject: PublishSubject<VideoConferenceChatMessage> = PublishSubject.create()

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // The presenter is set first, so every listener below can use it.
        VideoConferenceActivity_MembersInjector.injectMConferencePresenter(
            this, VideoConferencePresenter(repo, this))
        binding = OnboardSdkVideoConferenceBinding.inflateVideoConference(layoutInflater)
        setContentView(binding.root)
        binding.loadingLayout.visibility = View.VISIBLE
        binding.txtUnreadChatMessagesNumber.visibility = View.GONE
        binding.btnMute.setOnClickListener {
            // This flag is the only record of the mute state; the button's selected look follows
            // it.
            muted = !muted
            mConferencePresenter.setMuted(muted)
            binding.btnMute.isSelected = muted
        }
        binding.btnHangUp.setOnClickListener { mConferencePresenter.hangUp() }
        binding.btnChat.setOnClickListener { openChat() }
        // Order matters: the message is in chatMessages before the chat is told, so the chat can
        // read it when notified. The subscription is cleared in safeOnDestroy.
        disposables.add(userChatPublishSubject.subscribe { message ->
            chatMessages.add(message)
            mConferencePresenter.sendChatMessage(message)
            newChatMessagePublishSubject.onNext(Unit)
        })
        // A missing API key is passed on as an empty string.
        mConferencePresenter.start(this, intent.getStringExtra(EXTRA_API_KEY).orEmpty())
    }

    private fun openChat() {
        unread = 0
        binding.txtUnreadChatMessagesNumber.visibility = View.GONE
        // The chat covers the whole content area and goes on the back stack, so back closes it
        // first.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, VideoConferenceChatFragment.newInstance(binding.interviewerName.text.toString(), null))
            .addToBackStack(null)
            .commit()
    }

    /** A message from the interviewer arrived. */
    fun onInterviewerMessage(message: VideoConferenceChatMessage) {
        chatMessages.add(message)
        newChatMessagePublishSubject.onNext(Unit)
        // An empty back stack means the chat is not open; only then does the unread count grow,
        // and openChat() resets it to 0.
        if (supportFragmentManager.backStackEntryCount == 0) {
            unread++
            binding.txtUnreadChatMessagesNumber.text = unread.toString()
            binding.txtUnreadChatMessagesNumber.visibility = View.VISIBLE
        }
    }

    override fun hideLoadingSpinner() {
        binding.loadingLayout.visibility = View.GONE
    }

    override fun showMyVideo(publisherView: View) {
        (publisherView.parent as? ViewGroup)?.removeView(publisherView)
        // A view can have only one parent; addView throws IllegalStateException if it is still
        // attached elsewhere, hence the removal first.
        binding.myContainer.addView(publisherView)
    }

    override fun showInterviewerVideo(subscriberView: View) {
        (subscriberView.parent as? ViewGroup)?.removeView(subscriberView)
        // Detached first for the same reason as the user's own video.
        binding.interviewerContainer.addView(subscriberView)
    }

    override fun onVideoConferenceSet() {
        binding.loadingLayout.visibility = View.GONE
    }

    override fun onVideoConferenceEnded(result: VideoConferenceResult) {
        // The result goes on the bus before the screen closes.
        IncodeWelcome.getInstance().videoConferenceBus.onNext(result)
        finish()
    }

    override fun onBackPressed() {
        // With the chat open, back only closes it; otherwise the exit dialog decides, and
        // confirming ends the call as cancelled.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }
        handleExit { _, _ -> onVideoConferenceEnded(VideoConferenceResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnDestroy() {
        disposables.clear()
        mConferencePresenter.onDestroy()
        super.safeOnDestroy()
    }

    companion object {
        /** The OpenTok project key the call is made under. */
        const val EXTRA_API_KEY = "openTokApiKey"
    }
}
