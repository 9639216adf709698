/*
 * Inflates the government validation results layout and exposes its children through one object
 * rooted in a NestedScrollView. inflate resolves nineteen children by id in a fixed order, casts
 * the root and passes everything to the private constructor, so any returned binding holds every
 * required view. Nine children are public final fields for the screen code to fill, among them the
 * data and OCR containers, the error text and the recognition confidence property. The other ten
 * are held privately. getRoot and getRootScrollView return the same root object.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

public final class OnboardSdkResultsFragmentGovernmentValidationBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Typed as ConstraintLayout, so the child with id containerData must be one; a view of another
     * class there fails its assignment in inflate.
     */
    @NonNull
    public final ConstraintLayout containerData;
    @NonNull
    public final LinearLayout containerOcrValidation;
    private LinearLayout containerRecognitionConfidence;
    private View corner1;
    private View corner2;
    private View horizontalLine;
    /**
     * Filled from the child with id ivInePhoto; the field name and the id differ, so a text search
     * for one does not find the other.
     */
    private RoundedCornersFixedWidthSquareImage ineImage;
    @NonNull
    public final ImageView ivOverallStatus;
    @NonNull
    public final RoundedCornersFixedWidthSquareImage ivSelfie;
    @NonNull
    public final PropertyViewBold pvRecognitionConfidence;
    private IncodeTextView title;
    @NonNull
    public final IncodeTextView tvError;
    private IncodeTextView tvLabelInePhoto;
    @NonNull
    public final IncodeTextView tvLabelMatchingResults;
    private IncodeTextView tvLabelSelfie;
    @NonNull
    public final IncodeTextView tvOverallStatus;
    @NonNull
    public final IncodeTextView tvTitleOcrValidation;
    private View verticalLine1;
    private View verticalLine3;

    /**
     * Private, and inflate in this class is its only caller, which is what keeps every field
     * non-null.
     */
    private OnboardSdkResultsFragmentGovernmentValidationBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout containerData,
            @NonNull LinearLayout containerOcrValidation,
            @NonNull LinearLayout containerRecognitionConfidence, @NonNull View corner1,
            @NonNull View corner2, @NonNull View horizontalLine,
            @NonNull RoundedCornersFixedWidthSquareImage ineImage, @NonNull ImageView ivOverallStatus,
            @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
            @NonNull PropertyViewBold pvRecognitionConfidence, @NonNull IncodeTextView title,
            @NonNull IncodeTextView tvError, @NonNull IncodeTextView tvLabelInePhoto,
            @NonNull IncodeTextView tvLabelMatchingResults, @NonNull IncodeTextView tvLabelSelfie,
            @NonNull IncodeTextView tvOverallStatus,
            @NonNull IncodeTextView tvTitleOcrValidation, @NonNull View verticalLine1,
            @NonNull View verticalLine3) {
        this.rootView = rootView;
        this.containerData = containerData;
        this.containerOcrValidation = containerOcrValidation;
        this.containerRecognitionConfidence = containerRecognitionConfidence;
        this.corner1 = corner1;
        this.corner2 = corner2;
        this.horizontalLine = horizontalLine;
        this.ineImage = ineImage;
        this.ivOverallStatus = ivOverallStatus;
        this.ivSelfie = ivSelfie;
        this.pvRecognitionConfidence = pvRecognitionConfidence;
        this.title = title;
        this.tvError = tvError;
        this.tvLabelInePhoto = tvLabelInePhoto;
        this.tvLabelMatchingResults = tvLabelMatchingResults;
        this.tvLabelSelfie = tvLabelSelfie;
        this.tvOverallStatus = tvOverallStatus;
        this.tvTitleOcrValidation = tvTitleOcrValidation;
        this.verticalLine1 = verticalLine1;
        this.verticalLine3 = verticalLine3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the rootView field itself, typed so callers can use scroll view methods directly.
     */
    @NonNull
    public NestedScrollView getRootScrollView() {
        return rootView;
    }

    /**
     * parent may be null; because attachToRoot is false it only supplies layout parameters, and
     * the caller adds getRoot() to the screen. A missing child surfaces as a NullPointerException
     * here rather than as a null field, so callers need no null checks on the public fields.
     */
    @NonNull
    public static OnboardSdkResultsFragmentGovernmentValidationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.onboard_sdk_results_fragment_government_validation, parent, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Leaving this block by break is the only way to reach the throw, and running it to the
        // end always returns. For example, if tvError is absent, the eleven earlier lookups pass,
        // id is set to R.id.tvError, the break fires, and the seven later ids are never tried.
        missingId: {
            id = R.id.containerData;
            ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
            if (containerData == null) {
                break missingId;
            }

            id = R.id.containerOcrValidation;
            LinearLayout containerOcrValidation = ViewBindings.findChildViewById(rootView, id);
            if (containerOcrValidation == null) {
                break missingId;
            }

            id = R.id.containerRecognitionConfidence;
            LinearLayout containerRecognitionConfidence = ViewBindings.findChildViewById(rootView, id);
            if (containerRecognitionConfidence == null) {
                break missingId;
            }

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

            // The id here is ivInePhoto, so when this lookup fails the report names ivInePhoto
            // even though the field is ineImage.
            id = R.id.ivInePhoto;
            RoundedCornersFixedWidthSquareImage ineImage = ViewBindings.findChildViewById(rootView, id);
            if (ineImage == null) {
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

            // The generic result of findChildViewById is cast at this assignment, so a view of
            // another class with this id throws ClassCastException before any later lookup runs.
            id = R.id.pvRecognitionConfidence;
            PropertyViewBold pvRecognitionConfidence = ViewBindings.findChildViewById(rootView, id);
            if (pvRecognitionConfidence == null) {
                break missingId;
            }

            id = R.id.title;
            IncodeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvError;
            IncodeTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvLabelInePhoto;
            IncodeTextView tvLabelInePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelInePhoto == null) {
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

            id = R.id.tvTitleOcrValidation;
            IncodeTextView tvTitleOcrValidation = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleOcrValidation == null) {
                break missingId;
            }

            id = R.id.verticalLine1;
            View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine1 == null) {
                break missingId;
            }

            // This is the last lookup, so if it alone fails, every other view has already been
            // found and the message names verticalLine3.
            id = R.id.verticalLine3;
            View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine3 == null) {
                break missingId;
            }

            // The root is cast only here, after all nineteen lookups. A wrong root class is
            // therefore reported as ClassCastException, while the lookups themselves only need the
            // root to be a ViewGroup to search.
            return new OnboardSdkResultsFragmentGovernmentValidationBinding((NestedScrollView) rootView,
                    containerData, containerOcrValidation, containerRecognitionConfidence, corner1,
                    corner2, horizontalLine, ineImage, ivOverallStatus, ivSelfie,
                    pvRecognitionConfidence, title, tvError, tvLabelInePhoto,
                    tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus, tvTitleOcrValidation,
                    verticalLine1, verticalLine3);
        }
        // Resources.getResourceName builds the reported name from the failing id; it throws
        // Resources.NotFoundException if those resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
