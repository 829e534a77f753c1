/*
 * Handles the two buttons of the negative balance dialog: type 0 only dismisses it, while any
 * other type first opens the wallet money screen in ActionsActivity when the popup's action is
 * "topup", and then dismisses.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.content.Intent
import android.view.View
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity

class NegativeBalanceClickListener(
    private val fragment: NegativeBalanceDialogFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.dismiss()

            else -> {
                // Any other action, or a null popupInfo, skips the new screen and only dismisses.
                if (fragment.popupInfo?.ctaAction == "topup") {
                    val intent = Intent(fragment.activity, ActionsActivity::class.java)
                    intent.putExtra("OPEN_FRAG", FragmentConstants.walletMoneyFragmentName)
                    intent.putExtra("FROM", FragmentConstants.mapWithRideFragmentName)
                    fragment.startActivity(intent)
                }
                fragment.dismiss()
            }
        }
    }
}
