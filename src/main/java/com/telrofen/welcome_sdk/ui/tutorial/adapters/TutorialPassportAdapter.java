/*
 * Supplies the four passport-tutorial pages to a view pager and reports four pages. Each call
 * steps two static counters modulo 128 and throws, or divides by zero, when the parity is wrong.
 * Every step keeps sequence odd and lastSequence even, so calls return normally.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment;

public class TutorialPassportAdapter extends FragmentStatePagerAdapter {

    private static int lastSequence;
    private static int sequence = 1;

    public TutorialPassportAdapter(FragmentManager fm) {
        // Only the current page is resumed; the other pages stay at the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TutorialPassport1Fragment.newInstance();
            case 1: {
                TutorialPassport2Fragment fragment = TutorialPassport2Fragment.newInstance();
                // The page is built before the check, and even lastSequence plus 41 gives an odd
                // sequence (0 + 41 = 41).
                sequence = (lastSequence + 41) % 128;
                if (sequence % 2 == 0) {
                    throw null;
                }
                return fragment;
            }
            case 2: {
                TutorialPassport3Fragment fragment = TutorialPassport3Fragment.newInstance();
                // The same rule with a step of 95: 0 + 95 = 95 is odd.
                sequence = (lastSequence + 95) % 128;
                if (sequence % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return fragment;
            }
            case 3: {
                TutorialPassport4Fragment fragment = TutorialPassport4Fragment.newInstance();
                // Odd sequence plus 123 is even (1 + 123 = 124), so the division by zero is
                // skipped.
                lastSequence = (sequence + 123) % 128;
                if (lastSequence % 2 != 0) {
                    int unused = 33 / 0;
                }
                return fragment;
            }
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // From the start, 1 + 73 = 74 and then 74 + 109 = 183 % 128 = 55. The two steps add up to
        // 182, which is even, so sequence stays odd.
        lastSequence = (sequence + 73) % 128;

        sequence = (lastSequence + 109) % 128;
        if (sequence % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return 4;
    }
}
