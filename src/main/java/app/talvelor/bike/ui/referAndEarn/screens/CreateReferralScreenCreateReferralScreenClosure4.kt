/*
 * Captures all inputs of one CreateReferralScreen call: the UI state, nine callbacks, and the
 * changed and default flag values. When invoked, it calls CreateReferralScreen again with those
 * same arguments on the supplied Composer, so the screen can be rebuilt without its caller.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel

internal class CreateReferralScreenCreateReferralScreenClosure4(
    private val uiState: CreateReferralViewModel.UiState,
    private val onContactsClicked: () -> Unit,
    private val onCountryCodeClicked: (Int) -> Unit,
    private val onPhoneNumberEntered: (String) -> Unit,
    private val onNameEntered: (String) -> Unit,
    private val onReferButtonClicked: () -> Unit,
    private val onCloseClicked: () -> Unit,
    private val onToastHidden: () -> Unit,
    private val onPhoneNumberFocused: () -> Unit,
    private val onNameFocused: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is unused. changed gets its lowest bit set before updateChangedFlags, while
        // defaultFlags passes through as is, matching how the input layout's invoke builds its
        // flags.
        CreateReferralScreen(
            uiState = uiState,
            onContactsClicked = onContactsClicked,
            onCountryCodeClicked = onCountryCodeClicked,
            onPhoneNumberEntered = onPhoneNumberEntered,
            onNameEntered = onNameEntered,
            onReferButtonClicked = onReferButtonClicked,
            onCloseClicked = onCloseClicked,
            onToastHidden = onToastHidden,
            onPhoneNumberFocused = onPhoneNumberFocused,
            onNameFocused = onNameFocused,
            p1,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }

}
