package app.talvelor.bike.ui.referAndEarn

import app.talvelor.bike.dialogs.countryCodeDialog.callBack.CountryCodeCallBack
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryCodeDataModel
import kotlinx.coroutines.flow.update

/**
 * Updates the UI state when a user selects a new country code from the country picker dialog.
 */
class CreateReferralFragmentOpenCountryCodeDialogCountryCodeDialogFragmentClosure(
    private val fragment: CreateReferralFragment
) : CountryCodeCallBack {
    override fun onCountryCodeSelected(model: CountryCodeDataModel) {
        with(fragment) {
            // update retries its lambda if the state changes concurrently, so the copy must stay
            // free of side effects. Only the flag and phone code change.
            viewModel.uiState.update { it.copy(countryFlag = model.countryFlag, countryCode = model.phoneCode) }
        }
    }
}
