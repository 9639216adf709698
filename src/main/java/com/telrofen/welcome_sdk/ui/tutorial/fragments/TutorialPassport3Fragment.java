/*
 * Shows the third passport-tutorial page by inflating its layout, and newInstance builds the page
 * for the adapter. Because sequence is never written, every counter update yields a fixed value.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravirex.metamap_sdk.R;

public class TutorialPassport3Fragment extends Fragment {

    private static int lastSequence;
    /**
     * Never assigned after this, so it stays 1.
     */
    private static int sequence = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is always 1 + 97 = 98.
        lastSequence = (sequence + 97) % 128;

        return inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_3, container, false);
    }

    public static TutorialPassport3Fragment newInstance() {
        TutorialPassport3Fragment fragment = new TutorialPassport3Fragment();

        // This is always 1 + 7 = 8, which is even, so the division by zero is not evaluated.
        lastSequence = (sequence + 7) % 128;
        if (lastSequence % 2 != 0) {
            int unused = 89 / 0;
        }

        return fragment;
    }

}
