/*
 * Shows the results of a liveness check. When results are present, it sets the status icon, the
 * score text and its colour, and the liveness-score and photo-quality property values. newInstance
 * stores the results in a field that is read once in onCreateView. The binding stays local because
 * nothing outside onCreateView uses it.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.data.remote.beans.LivenessCheckResults;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentLivenessCheckBinding;

public class LivenessCheckResultsFragment extends Fragment {
    private LivenessCheckResults results;

    /**
     * The results go into a field rather than an arguments Bundle, so an instance made without
     * newInstance shows the unfilled layout.
     */
    public static LivenessCheckResultsFragment newInstance(@NonNull LivenessCheckResults results) {
        LivenessCheckResultsFragment fragment = new LivenessCheckResultsFragment();
        fragment.results = results;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        OnboardSdkResultsFragmentLivenessCheckBinding binding =
                OnboardSdkResultsFragmentLivenessCheckBinding.inflateLivenessCheck(inflater, container);
        // With null results, the layout is returned with none of its views set.
        if (results != null) {
            binding.ivOverallStatus.setImageResource(results.getOverallStatusIconResId());
            // The colour resource id from the results is resolved against the inflater's context.
            binding.tvOverallStatus.setTextColor(ContextCompat.getColor(inflater.getContext(),
                    results.getOverallStatusColorResId()));
            binding.tvOverallStatus.setText(results.getOverallScore());
            binding.pvLivenessScore.setValue(results.getLivenessScore());
            binding.pvPhotoQuality.setValue(results.getPhotoQuality());
        }
        return binding.getRoot();
    }
}
