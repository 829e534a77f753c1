/*
 * Click handler for transaction history: with a network, it starts ActionsActivity with OPEN_FRAG
 * set to the all-transactions fragment name; offline, it shows the fragment's no-internet message.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.content.Intent
import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.util.Util

class YuluMoneyDetailsFragmentSetClickListenersClosure2(private val fragment: YuluMoneyDetailsFragment):
    (View) -> Unit {
    override fun invoke(view: View) {
        // The event is logged before the network check, so offline taps are counted too.
        YuluConsumerApplication.getInstance().logEvent("YM-HS_TXN-HIST_CTA-BTN")
        if (Util.isNetworkAvailable(fragment.context)) {
            val intent = Intent(
                fragment.requireActivity(),
                ActionsActivity::class.java
            )
            intent.putExtra("OPEN_FRAG", FragmentConstants.allTransactionsFragmentV2Name)
            fragment.startActivity(intent)
        } else (fragment).showNoInternetMessage()
    }
}
