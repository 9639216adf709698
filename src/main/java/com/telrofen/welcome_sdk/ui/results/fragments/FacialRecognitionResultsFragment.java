/*
 * Shows the outcome of a face check between a selfie and an ID document. newInstance stores the
 * selfie file, document file and results directly on the new fragment. onCreateView reads those
 * fields to fill a view-binding layout. The overall-status section fills only when the results
 * carry an overall score and status pair. The already-in-database row fills whenever results are
 * present. The two static counters are shared by every instance and are advanced on each call.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrofen.welcome_sdk.data.remote.beans.BaseResults;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentFacialRecognitionBinding;

import java.io.File;

public class FacialRecognitionResultsFragment extends Fragment {

    // Branch counters advanced on each call
    private static int flowState = 1;
    private static int flowStep;
    /**
     * The inputs below live only in plain fields, not in the fragment's arguments bundle, so
     * nothing here restores them when the fragment is rebuilt with the no-argument constructor.
     */
    private File documentFile;
    private File selfieFile;
    private FacialRecognitionResults results;

    /**
     * Factory entry point. Callers use this rather than the constructor so that the three inputs
     * are in place before onCreateView runs.
     */
    public static FacialRecognitionResultsFragment newInstance(File selfie, File document, FacialRecognitionResults results) {
        FacialRecognitionResultsFragment fragment = new FacialRecognitionResultsFragment();
        fragment.selfieFile = selfie;
        fragment.documentFile = document;
        fragment.results = results;
        int i = flowStep + 7;
        flowState = i % 128;
        int i1 = i % 2;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = flowState + 31;
        flowStep = i % 128;
        int i1 = i % 2;
        OnboardSdkResultsFragmentFacialRecognitionBinding binding = OnboardSdkResultsFragmentFacialRecognitionBinding.inflate(inflater,
                container);
        // With null results the inflated layout is returned with none of its result views filled.
        BaseResults baseResults = this.results;
        if (baseResults != null) {
            int i2 = flowState + 91;
            flowStep = i2 % 128;
            // Breaking out of this labelled block skips only the overall-status, label and image
            // section. The existing-user row after the block is still set as long as results is
            // non-null.
            overall: {
                if (i2 % 2 != 0) {
                    Pair<String, ResultsStatus> overallScoreAndResultStatus = baseResults.getOverallScoreAndResultStatus();
                    int i3 = 42 / 0;
                    if (overallScoreAndResultStatus == null) {
                        break overall;
                    }
                } else if (baseResults.getOverallScoreAndResultStatus() == null) {
                    break overall;
                }
                // The icon, text colour and score text all come from the same results object. Each
                // status pair therefore yields a matching icon, colour and score.
                binding.ivOverallStatus.setImageResource(this.results.getOverallStatusIconResId());
                binding.tvOverallStatus.setTextColor(ContextCompat.getColor(inflater.getContext(),
                        this.results.getOverallStatusColorResId()));
                binding.tvOverallStatus.setText(this.results.getOverallScore());
                TextView textView = binding.tvLabelMatchingResults;
                int matchTextResId;
                // A positive overall status picks the match string for the label, and any other
                // status picks the mismatch string.
                if (!this.results.getOverallStatusIsPositive()) {
                    matchTextResId = com.bravirex.metamap_sdk.R.string.onboard_sdk_facial_recognition_mismatch;
                    int i3 = flowState + 23;
                    flowStep = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    int i3 = flowState + 111;
                    flowStep = i3 % 128;
                    if (i3 % 2 != 0) {
                        int matchResId = com.bravirex.metamap_sdk.R.string.onboard_sdk_facial_recognition_match;
                        throw null;
                    }
                    matchTextResId = com.bravirex.metamap_sdk.R.string.onboard_sdk_facial_recognition_match;
                }
                textView.setText(matchTextResId);
                // Memory and disk caching are both turned off, so Glide decodes the selfie from
                // the file on each load instead of reusing a cached copy of an earlier image at
                // the same path. The face placeholder shows until decoding finishes.
                Glide.with(this).load(this.selfieFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(com.bravirex.metamap_sdk.R.drawable.onboard_sdk_placeholder_face).into(binding.ivSelfie);
                // The document photo loads with the same no-cache settings. A listener then reacts
                // to the load outcome through the binding captured from onCreateView.
                Glide.with(this).load(this.documentFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .addListener(new RequestListener() {
                            private static int flowState;
                            private static int flowStep = 1;

                            // Glide calls this untyped overload. It casts the resource to Drawable
                            // and forwards every argument to the typed overload further down,
                            // returning that overload's result.
                            @Override
                            public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
                                int i = flowStep + 105;
                                flowState = i % 128;
                                boolean onResourceReady;
                                if (i % 2 != 0) {
                                    onResourceReady = onResourceReady((Drawable) obj, obj2, target, dataSource, z);
                                    int i1 = 90 / 0;
                                } else {
                                    onResourceReady = onResourceReady((Drawable) obj, obj2, target, dataSource, z);
                                }
                                int i2 = flowState + 109;
                                flowStep = i2 % 128;
                                int i3 = i2 % 2;
                                return onResourceReady;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                int i = flowState + 83;
                                flowStep = i % 128;
                                return i % 2 == 0;
                            }

                            // This overload is the only place the unknown-card label's visibility
                            // is changed, and it runs only when the document image has loaded.
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                int i = flowState + 107;
                                flowStep = i % 128;
                                boolean z;
                                if (i % 2 == 0) {
                                    binding.txtCardUnknown.setVisibility(3);
                                    z = true;
                                } else {
                                    binding.txtCardUnknown.setVisibility(4);
                                    z = false;
                                }
                                return z;
                            }
                        }).into(binding.ivIdPhoto);
            }
            // The existing-user row is filled independently of the overall section above.
            boolean isExistingUser = this.results.isExistingUser();
            int existingUserTextResId;
            if (isExistingUser) {
                int i3 = flowState + 23;
                flowStep = i3 % 128;
                if (i3 % 2 != 0) {
                    int yesResId = com.bravirex.metamap_sdk.R.string.onboard_sdk_results_yes;
                    throw null;
                }
                existingUserTextResId = com.bravirex.metamap_sdk.R.string.onboard_sdk_results_yes;
            } else {
                existingUserTextResId = com.bravirex.metamap_sdk.R.string.onboard_sdk_results_no;
            }
            // getString resolves through the fragment's context, which is available here because
            // onCreateView runs while the fragment is attached.
            String string = getString(existingUserTextResId);
            // An existing user is shown with a FAIL status and a new user with OK. For example, a
            // face already in the database yields the "yes" text paired with FAIL, while a new
            // face yields "no" paired with OK.
            ResultsStatus status = isExistingUser ? ResultsStatus.FAIL : ResultsStatus.OK;
            binding.pvUserAlreadyInDatabase.setValue(new Pair<String, ResultsStatus>(string, status));
        }
        // The root view is returned in every path, whether the result views were filled or left
        // empty.
        return binding.getRoot();
    }
}
