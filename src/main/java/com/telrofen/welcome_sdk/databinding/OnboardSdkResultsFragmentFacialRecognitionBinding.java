/*
 * Inflates the facial recognition results layout and gives typed access to its children under a
 * NestedScrollView root. inflate builds the tree without attaching it and resolves sixteen
 * children by id in a fixed order. Only after all of them are found does it cast the root and call
 * the private constructor, so a returned binding holds every view. Seven children are public final
 * fields for callers to fill, and the other nine are private. getRoot and getRootScrollView return
 * the same object, typed as View and as NestedScrollView.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

/**
 * Each instance belongs to one inflated tree; its fields are set once in the constructor, so the
 * binding stays valid for as long as that tree is in use.
 */
public final class OnboardSdkResultsFragmentFacialRecognitionBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    private LinearLayout containerFacialRecognitionResults;
    private View corner1;
    private View corner2;
    private View horizontalLine;
    @NonNull
    public final RoundedCornersFixedWidthSquareImage ivIdPhoto;
    @NonNull
    public final ImageView ivOverallStatus;
    @NonNull
    public final RoundedCornersFixedWidthSquareImage ivSelfie;
    @NonNull
    public final PropertyViewBold pvUserAlreadyInDatabase;
    private IncodeTextView title;
    private IncodeTextView tvLabelIdPhoto;
    @NonNull
    public final IncodeTextView tvLabelMatchingResults;
    private IncodeTextView tvLabelSelfie;
    @NonNull
    public final IncodeTextView tvOverallStatus;
    @NonNull
    public final IncodeTextView txtCardUnknown;
    private View verticalLine1;
    private View verticalLine2;

    private OnboardSdkResultsFragmentFacialRecognitionBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout containerFacialRecognitionResults, @NonNull View corner1,
            @NonNull View corner2, @NonNull View horizontalLine,
            @NonNull RoundedCornersFixedWidthSquareImage ivIdPhoto, @NonNull ImageView ivOverallStatus,
            @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
            @NonNull PropertyViewBold pvUserAlreadyInDatabase,
            @NonNull IncodeTextView title, @NonNull IncodeTextView tvLabelIdPhoto,
            @NonNull IncodeTextView tvLabelMatchingResults, @NonNull IncodeTextView tvLabelSelfie,
            @NonNull IncodeTextView tvOverallStatus, @NonNull IncodeTextView txtCardUnknown,
            @NonNull View verticalLine1, @NonNull View verticalLine2) {
        this.rootView = rootView;
        this.containerFacialRecognitionResults = containerFacialRecognitionResults;
        this.corner1 = corner1;
        this.corner2 = corner2;
        this.horizontalLine = horizontalLine;
        this.ivIdPhoto = ivIdPhoto;
        this.ivOverallStatus = ivOverallStatus;
        this.ivSelfie = ivSelfie;
        this.pvUserAlreadyInDatabase = pvUserAlreadyInDatabase;
        this.title = title;
        this.tvLabelIdPhoto = tvLabelIdPhoto;
        this.tvLabelMatchingResults = tvLabelMatchingResults;
        this.tvLabelSelfie = tvLabelSelfie;
        this.tvOverallStatus = tvOverallStatus;
        this.txtCardUnknown = txtCardUnknown;
        this.verticalLine1 = verticalLine1;
        this.verticalLine2 = verticalLine2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same reference as getRoot, for callers that need NestedScrollView methods without casting
     * the result of getRoot.
     */
    @NonNull
    public NestedScrollView getRootScrollView() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller must add
     * getRoot() to a hierarchy itself; with a null parent the root's layout_ attributes from the
     * layout file are not applied. Every call inflates a new tree, so two bindings never share
     * views.
     */
    @NonNull
    public static OnboardSdkResultsFragmentFacialRecognitionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_facial_recognition, parent, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break jumps past the return to the throw with id still set to the failing lookup. For
        // example, if corner2 is absent, corner1 is found first, id becomes R.id.corner2 and that
        // name is reported, and the lookups from horizontalLine onward never run.
        missingId: {
            id = R.id.containerFacialRecognitionResults;
            LinearLayout containerFacialRecognitionResults = ViewBindings.findChildViewById(rootView, id);
            if (containerFacialRecognitionResults == null) {
                break missingId;
            }

            // Declared as a plain View, so a child of any widget class with this id passes the
            // lookup.
            id = R.id.corner1;
            View corner1 = ViewBindings.findChildViewById(rootView, id);
            if (corner1 == null) {
                break missingId;
            }

            id = R.id.corner2;
            View corner2 = ViewBindings.findChildViewById(rootView, id);
            if (corner2 == null) {
                break missingId;
            }

            id = R.id.horizontalLine;
            View horizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.ivIdPhoto;
            RoundedCornersFixedWidthSquareImage ivIdPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivIdPhoto == null) {
                break missingId;
            }

            id = R.id.ivOverallStatus;
            ImageView ivOverallStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivOverallStatus == null) {
                break missingId;
            }

            id = R.id.ivSelfie;
            RoundedCornersFixedWidthSquareImage ivSelfie = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfie == null) {
                break missingId;
            }

            // The generic result is cast to PropertyViewBold at this assignment, so a view of
            // another class with this id throws ClassCastException, not the missing view message.
            id = R.id.pvUserAlreadyInDatabase;
            PropertyViewBold pvUserAlreadyInDatabase = ViewBindings.findChildViewById(rootView, id);
            if (pvUserAlreadyInDatabase == null) {
                break missingId;
            }

            id = R.id.title;
            IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvLabelIdPhoto;
            IncodeTextView tvLabelIdPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelIdPhoto == null) {
                break missingId;
            }

            id = R.id.tvLabelMatchingResults;
            IncodeTextView tvLabelMatchingResults = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelMatchingResults == null) {
                break missingId;
            }

            id = R.id.tvLabelSelfie;
            IncodeTextView tvLabelSelfie = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelSelfie == null) {
                break missingId;
            }

            id = R.id.tvOverallStatus;
            IncodeTextView tvOverallStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOverallStatus == null) {
                break missingId;
            }

            id = R.id.txtCardUnknown;
            IncodeTextView txtCardUnknown = ViewBindings.findChildViewById(rootView, id);
            if (txtCardUnknown == null) {
                break missingId;
            }

            id = R.id.verticalLine1;
            View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine1 == null) {
                break missingId;
            }

            id = R.id.verticalLine2;
            View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine2 == null) {
                break missingId;
            }

            // The cast runs only after all sixteen lookups pass; a layout whose root is not a
            // NestedScrollView throws ClassCastException here rather than the exception below.
            return new OnboardSdkResultsFragmentFacialRecognitionBinding((NestedScrollView) rootView,
                    containerFacialRecognitionResults, corner1, corner2, horizontalLine, ivIdPhoto,
                    ivOverallStatus, ivSelfie, pvUserAlreadyInDatabase, title,
                    tvLabelIdPhoto, tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus,
                    txtCardUnknown, verticalLine1, verticalLine2);
        }
        // Turns the failing lookup's id into a readable name; for a missing title the message ends
        // in :id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
