/*
 * Draws the bottom action area of a dynamic form step: a divider, then a centered primary button
 * between fixed gaps of 24 and 40 dp. The button reads "finish" on capture steps and "continue"
 * otherwise. It passes the loading and enabled flags and the click callback straight through.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.theme.IncodeButtonPrimary
import com.bravirex.metamap_sdk.R

/**
 * The ColumnScope receiver supplies the align modifier that centers the button, so this can only
 * be called inside a Column.
 */
@Composable
fun ColumnScope.BottomButtonContainer(
    isCaptureStep: Boolean,
    buttonLoading: Boolean,
    buttonEnabled: Boolean,
    onContinueClicked: () -> Unit
) {
    Divider(color = IncodeLegacyTheme.Color.dividerColor())
    Spacer(modifier = Modifier.height(24.dp))
    // The button takes the loading flag before the enabled flag.
    IncodeButtonPrimary(
        Modifier.align(Alignment.CenterHorizontally),
        stringResource(if (isCaptureStep) R.string.onboard_sdk_btn_finish else R.string.onboard_sdk_btn_continue),
        buttonLoading,
        buttonEnabled,
        onContinueClicked
    )
    Spacer(modifier = Modifier.height(40.dp))
}

@Composable
private fun Preview_BottomButtonContainer() {
    // The Column supplies the scope the container needs, and the arguments show a loading,
    // disabled button.
    Column {
        Spacer(modifier = Modifier.height(40.dp))
        BottomButtonContainer(
            isCaptureStep = false,
            buttonEnabled = false,
            buttonLoading = true,
            onContinueClicked = {}
        )
    }
}
