/*
 * Shows the fourth passport-tutorial page by inflating its layout, and newInstance builds the page
 * for the adapter. Because sequence is never written, lastSequence only ever takes fixed values.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravirex.metamap_sdk.R;

public class TutorialPassport4Fragment extends Fragment {

    private static int lastSequence = 1;
    /**
     * Never assigned after this, so it stays 0.
     */
    private static int sequence;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two writes give 19 and then 95. Since 95 is odd, the division below is skipped.
        lastSequence = (sequence + 19) % 128;
        View v = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_4, container, false);
        lastSequence = (sequence + 95) % 128;
        if (lastSequence % 2 == 0) {
            int unused = 5 / 0;
        }

        return v;
    }

    public static TutorialPassport4Fragment newInstance() {
        TutorialPassport4Fragment fragment = new TutorialPassport4Fragment();

        // This is always 0 + 111 = 111.
        lastSequence = (sequence + 111) % 128;

        return fragment;
    }

}
