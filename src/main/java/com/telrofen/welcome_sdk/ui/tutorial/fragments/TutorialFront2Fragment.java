/*
 * Shows the second front-tutorial page by inflating its layout, and newInstance builds the page
 * for the adapter. Both methods step two static counters modulo 128, keeping lastSequence odd and
 * sequence even, so neither division by zero is evaluated.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravirex.metamap_sdk.R;

public class TutorialFront2Fragment extends Fragment {

    private static int lastSequence = 1;
    private static int sequence;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sequence = (lastSequence + 7) % 128;
        View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_2, container, false);

        // With lastSequence odd the sum is even: 119 + 125 = 244 % 128 = 116.
        sequence = (lastSequence + 125) % 128;
        if (sequence % 2 != 0) {
            int unused = 67 / 0;
        }
        return view;
    }

    public static TutorialFront2Fragment newInstance() {
        TutorialFront2Fragment fragment = new TutorialFront2Fragment();

        // Even sequence plus 119 is odd (0 + 119 = 119), so the division is skipped.
        lastSequence = (sequence + 119) % 128;
        if (lastSequence % 2 == 0) {
            int unused = 67 / 0;
        }
        return fragment;
    }

}
