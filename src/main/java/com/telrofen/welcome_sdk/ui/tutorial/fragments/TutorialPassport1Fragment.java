/*
 * Shows the first passport-tutorial page by inflating its layout, and newInstance builds the page
 * for the adapter. The two static counters are stepped modulo 128 but never tested, so they do not
 * change what either method returns.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravirex.metamap_sdk.R;

public class TutorialPassport1Fragment extends Fragment {

    private static int lastSequence = 1;
    private static int sequence;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // From the start, 0 + 35 = 35, and then 35 + 83 = 118.
        lastSequence = (sequence + 35) % 128;
        View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_passport_1, container, false);
        sequence = (lastSequence + 83) % 128;
        return view;
    }

    public static TutorialPassport1Fragment newInstance() {
        TutorialPassport1Fragment fragment = new TutorialPassport1Fragment();

        // From the start, 0 + 65 = 65.
        lastSequence = (sequence + 65) % 128;
        return fragment;
    }

}
