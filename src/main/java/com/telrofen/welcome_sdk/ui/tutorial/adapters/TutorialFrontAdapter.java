/*
 * Supplies the four front-tutorial pages to a view pager, creating a new page fragment for
 * positions 0 to 3 and reporting four pages. Each call steps two static counters modulo 128, and
 * their parity decides whether the call returns or throws. Every step keeps lastSequence odd and
 * sequence even, so calls return normally.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment;

public class TutorialFrontAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts odd, and every write below adds an odd step to the even sequence, so it stays odd.
     */
    private static int lastSequence = 1;
    private static int sequence;

    public TutorialFrontAdapter(FragmentManager fm) {
        // Only the page on screen is resumed; the other pages stay at the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // With sequence even the sum is odd (0 + 91 = 91), so the NullPointerException branch is
        // not taken.
        lastSequence = (sequence + 91) % 128;
        if (lastSequence % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        switch (position) {
            case 0:
                return TutorialFront1Fragment.newInstance();
            case 1:
                return TutorialFront2Fragment.newInstance();
            case 2:
                return TutorialFront3Fragment.newInstance();
            case 3:
                return TutorialFront4Fragment.newInstance();
            default:
                // Even sequence plus 111 is odd, so lastSequence keeps its parity on this path
                // too.
                lastSequence = (sequence + 111) % 128;
                return null;
        }
    }

    @Override
    public int getCount() {
        sequence = (lastSequence + 89) % 128;
        int count;
        // Odd lastSequence plus 89 is even (1 + 89 = 90), so count is 4 rather than 2.
        if (sequence % 2 != 0) {
            count = 2;
        } else {
            count = 4;
        }

        // Likewise 1 + 53 = 54 is even, so count is returned and sequence stays even for getItem.
        sequence = (lastSequence + 53) % 128;
        if (sequence % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        } else {
            return count;
        }
    }
}
