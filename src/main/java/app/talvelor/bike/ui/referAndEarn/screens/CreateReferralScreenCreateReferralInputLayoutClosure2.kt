/*
 * Holds every argument of one CreateReferralInputLayout call, plus its changed and default flags.
 * When invoked, it runs CreateReferralInputLayout again with those stored values on the given
 * Composer.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel

internal class CreateReferralScreenCreateReferralInputLayoutClosure2(
    private val uiState: CreateReferralViewModel.UiState,
    private val modifier: Modifier,
    private val onPhoneNumberEntered: (String) -> Unit,
    private val onNameEntered: (String) -> Unit,
    private val onContactsClicked: () -> Unit,
    private val onCountryCodeClicked: (Int) -> Unit,

    private val onPhoneNumberFocused: () -> Unit,
    private val onNameFocused: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit>{

    override fun invoke(p1: Composer, p2: Int) {
        // The incoming Int p2 is ignored. The stored changed flags get their lowest bit set and
        // pass through updateChangedFlags, and defaultFlags goes in unchanged, so each re-run sees
        // the same inputs as the captured call.
        CreateReferralInputLayout(
            uiState = uiState,
            modifier = modifier,
            onPhoneNumberEntered = onPhoneNumberEntered,
            onNameEntered = onNameEntered,
            onContactsClicked = onContactsClicked,
            onCountryCodeClicked = onCountryCodeClicked,
            onPhoneNumberFocused = onPhoneNumberFocused,
            onNameFocused = onNameFocused,
            p1,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
    }

}
