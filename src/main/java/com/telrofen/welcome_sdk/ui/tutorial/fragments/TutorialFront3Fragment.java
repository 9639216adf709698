/*
 * Shows the third front-tutorial page by inflating its layout, and newInstance builds the page for
 * the adapter. Both methods step two static counters modulo 128, keeping sequence odd and
 * lastSequence even, so the division in onCreateView is skipped.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravirex.metamap_sdk.R;

public class TutorialFront3Fragment extends Fragment {

    private static int lastSequence;
    private static int sequence = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Even lastSequence plus 25 is odd (54 + 25 = 79), and 79 + 53 = 132 % 128 = 4 keeps
        // lastSequence even.
        sequence = (lastSequence + 25) % 128;
        View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_3, container, false);
        lastSequence = (sequence + 53) % 128;
        if (lastSequence % 2 != 0) {
            int unused = 80 / 0;
        }
        return view;
    }

    public static TutorialFront3Fragment newInstance() {
        TutorialFront3Fragment fragment = new TutorialFront3Fragment();

        // Odd sequence plus 53 gives an even lastSequence: 1 + 53 = 54.
        lastSequence = (sequence + 53) % 128;
        return fragment;
    }

}
