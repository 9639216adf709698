/*
 * Wraps an already built view tree for the QR scan help screen and hands out typed references to
 * its children. bind resolves each required child by resource id through
 * ViewBindings.findChildViewById and passes the results to the private constructor, so a binding
 * exists only when every lookup succeeded. Only btnContinue and qrScanHelp are reachable from
 * outside, and the other children sit in private fields. getRoot returns the same view that was
 * passed to bind.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import com.bravirex.metamap_sdk.R;

/**
 * Nothing here inflates a layout, so the caller creates rootView and attaches it; this object only
 * keeps the references set once in the constructor.
 */
public final class OnboardSdkQrScanHelpScreenBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Filled from the child whose id is btnHelpQrScanContinue, so the field name and the layout id
     * differ and a search for btnContinue in the layout finds nothing.
     */
    @NonNull
    public final IncodeButton btnContinue;
    private ImageView ivIssue1;
    private ImageView ivIssue2;
    private ImageView ivIssue3;
    private ImageView ivIssue4;
    /**
     * Found under rootView and never rootView itself, because findChildViewById searches only the
     * root's children and their descendants.
     */
    @NonNull
    public final FrameLayout qrScanHelp;
    private IncodeTextView tvCommonIssues;
    private IncodeTextView tvIssue1;
    private IncodeTextView tvIssue2;
    private IncodeTextView tvIssue3;
    private IncodeTextView tvIssue4;

    private OnboardSdkQrScanHelpScreenBinding(@NonNull View rootView, @NonNull IncodeButton btnContinue, @NonNull ImageView ivIssue1, @NonNull ImageView ivIssue2, @NonNull ImageView ivIssue3, @NonNull ImageView ivIssue4, @NonNull FrameLayout qrScanHelp, @NonNull IncodeTextView tvCommonIssues, @NonNull IncodeTextView tvIssue1, @NonNull IncodeTextView tvIssue2, @NonNull IncodeTextView tvIssue3, @NonNull IncodeTextView tvIssue4) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivIssue1 = ivIssue1;
        this.ivIssue2 = ivIssue2;
        this.ivIssue3 = ivIssue3;
        this.ivIssue4 = ivIssue4;
        this.qrScanHelp = qrScanHelp;
        this.tvCommonIssues = tvCommonIssues;
        this.tvIssue1 = tvIssue1;
        this.tvIssue2 = tvIssue2;
        this.tvIssue3 = tvIssue3;
        this.tvIssue4 = tvIssue4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ViewGroup, because findChildViewById returns null for any other view; a
     * plain View therefore fails on the first lookup and the message names btnHelpQrScanContinue.
     * A child whose id matches but whose class differs fails with ClassCastException at its
     * assignment instead.
     */
    @NonNull
    public static OnboardSdkQrScanHelpScreenBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each break leaves id holding the id just tried and skips the return, so control falls
        // through to the throw; reaching the return means all eleven lookups found a view. The
        // order decides the report: if both ivIssue2 and tvIssue4 are absent, the message names
        // ivIssue2.
        missingId: {
            id = R.id.btnHelpQrScanContinue;
            IncodeButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.ivIssue1;
            ImageView ivIssue1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIssue1 == null) {
                break missingId;
            }

            id = R.id.ivIssue2;
            ImageView ivIssue2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIssue2 == null) {
                break missingId;
            }

            id = R.id.ivIssue3;
            ImageView ivIssue3 = ViewBindings.findChildViewById(rootView, id);
            if (ivIssue3 == null) {
                break missingId;
            }

            id = R.id.ivIssue4;
            ImageView ivIssue4 = ViewBindings.findChildViewById(rootView, id);
            if (ivIssue4 == null) {
                break missingId;
            }

            id = R.id.qrScanHelp;
            FrameLayout qrScanHelp = ViewBindings.findChildViewById(rootView, id);
            if (qrScanHelp == null) {
                break missingId;
            }

            id = R.id.tvCommonIssues;
            IncodeTextView tvCommonIssues = ViewBindings.findChildViewById(rootView, id);
            if (tvCommonIssues == null) {
                break missingId;
            }

            id = R.id.tvIssue1;
            IncodeTextView tvIssue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvIssue1 == null) {
                break missingId;
            }

            id = R.id.tvIssue2;
            IncodeTextView tvIssue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvIssue2 == null) {
                break missingId;
            }

            id = R.id.tvIssue3;
            IncodeTextView tvIssue3 = ViewBindings.findChildViewById(rootView, id);
            if (tvIssue3 == null) {
                break missingId;
            }

            id = R.id.tvIssue4;
            IncodeTextView tvIssue4 = ViewBindings.findChildViewById(rootView, id);
            if (tvIssue4 == null) {
                break missingId;
            }

            return new OnboardSdkQrScanHelpScreenBinding(rootView, btnContinue, ivIssue1, ivIssue2,
                    ivIssue3, ivIssue4, qrScanHelp, tvCommonIssues, tvIssue1, tvIssue2, tvIssue3,
                    tvIssue4);
        }
        // getResourceName yields the package:type/entry form, so the message ends in something
        // like :id/ivIssue3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
