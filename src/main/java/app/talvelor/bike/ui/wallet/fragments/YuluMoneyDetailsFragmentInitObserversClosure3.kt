/*
 * Handles a security deposit details response and always hides the loader first. If sdWaivedOff is
 * true, it starts ActionsActivity and uses the OPEN_FRAG extra to request the wallet money
 * fragment. Any other non-null response is shown in a SecurityDepositFragment bottom sheet on the
 * activity's fragment manager. A null response only hides the loader.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.content.Intent

import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.securityDeposit.SecurityDepositFragment

internal class YuluMoneyDetailsFragmentInitObserversClosure3(
    private val fragment: YuluMoneyDetailsFragment
) : (SecurityDepositDetailsResponse?) -> Unit {

    override fun invoke(response: SecurityDepositDetailsResponse?) {
        fragment.hideLoader()
        if (response?.sdWaivedOff == true) {
            val intent = Intent(fragment.requireActivity(), ActionsActivity::class.java)
            intent.putExtra("OPEN_FRAG", FragmentConstants.walletMoneyFragmentName)
            fragment.startActivity(intent)
        } else if (response != null) {
            val bottomSheetDialog = SecurityDepositFragment.newInstance(
                response,
                -1,
                -1,
                ""
            )
            // This checks that the fragment is still attached before requireActivity is called,
            // because requireActivity throws when there is no activity.
            if (fragment.activity != null) {
                bottomSheetDialog.show(
                    fragment.requireActivity().supportFragmentManager,
                    SecurityDepositFragment::class.java.name
                )
            }
        }
    }
}
