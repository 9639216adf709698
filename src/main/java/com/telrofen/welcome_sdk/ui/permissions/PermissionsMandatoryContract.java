/*
 * Declares view callbacks for an open-settings button click and for the mandatory-permission
 * dialog closing with an exception.
 */
package com.telrofen.welcome_sdk.ui.permissions;

public class PermissionsMandatoryContract {
    public interface View {
        void onBtnOpenSettingsClicked();

        void onPermissionMandatoryDialogClosed(Exception e);
    }
}
