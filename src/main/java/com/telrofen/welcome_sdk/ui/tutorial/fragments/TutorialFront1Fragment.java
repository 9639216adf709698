/*
 * Shows the first front-tutorial page by inflating its layout, and newInstance builds the page for
 * the adapter. Both methods step two static counters modulo 128, keeping sequence odd and
 * lastSequence even, so newInstance returns instead of throwing.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravirex.metamap_sdk.R;

public class TutorialFront1Fragment extends Fragment {

    private static int sequence = 1;
    private static int lastSequence;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both writes add an odd step to the even lastSequence, so sequence stays odd: 6 + 97 =
        // 103, then 6 + 33 = 39.
        sequence = (lastSequence + 97) % 128;
        View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_front_1, container, false);
        sequence = (lastSequence + 33) % 128;
        return view;
    }

    public static TutorialFront1Fragment newInstance() {
        TutorialFront1Fragment fragment = new TutorialFront1Fragment();

        // Odd sequence plus 5 is even (1 + 5 = 6), so the fragment is returned.
        lastSequence = (sequence + 5) % 128;
        if (lastSequence % 2 != 0) {
            throw null;
        } else {
            return fragment;
        }
    }

}
