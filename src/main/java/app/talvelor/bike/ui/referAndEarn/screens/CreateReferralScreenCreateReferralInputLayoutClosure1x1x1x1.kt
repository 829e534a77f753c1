/*
 * Callback that passes countryCode, read from the uiState instance given at construction rather
 * than any newer state, to onCountryCodeClicked.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel

internal class CreateReferralScreenCreateReferralInputLayoutClosure1x1x1x1(
    private val onCountryCodeClicked: (Int) -> Unit,
    private val uiState: CreateReferralViewModel.UiState,
) : () ->Unit {
    override fun invoke() {
        onCountryCodeClicked(uiState.countryCode)
    }
}
