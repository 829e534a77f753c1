/*
 * Click handler that opens the wallet screen through the host activity, which must be an
 * ActionsActivity or the cast throws.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.view.View
import app.talvelor.bike.ui.dashboard.ActionsActivity

class YuluMoneyDetailsFragmentSetClickListenersClosure(private val fragment: YuluMoneyDetailsFragment):
    (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.requireActivity() as ActionsActivity).openWalletScreen()
    }
}
