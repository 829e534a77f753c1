/*
 * Starts the purchase activity with the transactions fragment named in the OPEN_FRAG extra and
 * passes no other data.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import app.talvelor.bike.appConstants.FragmentConstants

internal class WynnBaseActivityOpenMenuClosure6(private val activity: WynnBaseActivity) : () -> Unit {
    override fun invoke() {
        Intent(activity, WynnBaaSPurchaseActivity::class.java).apply {
            putExtra("OPEN_FRAG", FragmentConstants.wynnTransactionsFragmentName)
        }.also(activity::startActivity)
    }
}
