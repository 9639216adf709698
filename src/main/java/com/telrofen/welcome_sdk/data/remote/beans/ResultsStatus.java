package com.telrofen.welcome_sdk.data.remote.beans;

import com.bravirex.metamap_sdk.R;

/**
 * Outcome of a check of the onboarding results, with the colour and icon it is shown with.
 */
public enum ResultsStatus {
    /**
     * Each status carries the colour and drawable resource ids it is shown with.
     */
    OK(R.color.onboard_sdk_state_success, R.drawable.onboard_sdk_ic_success),
    MANUAL(R.color.metamap_appearance_warning_color, R.drawable.onboard_sdk_results_status_warn),
    FAIL(R.color.metamap_appearance_error_color, R.drawable.onboard_sdk_ic_failure);

    private final int colorResId;
    private final int iconResId;

    ResultsStatus(int colorResId, int iconResId) {
        this.colorResId = colorResId;
        this.iconResId = iconResId;
    }

    public int getColorResId() {
        return colorResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    /** Whether the check passed. */
    public boolean isPositive() {
        // MANUAL counts as not positive, like FAIL, though it has its own colour and icon.
        return this == OK;
    }
}
