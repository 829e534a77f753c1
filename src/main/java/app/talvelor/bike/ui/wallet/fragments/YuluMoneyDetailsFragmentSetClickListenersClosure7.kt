/*
 * Click handler for the saver packs view-more button: logs an analytics event, then starts
 * SaverPacksActivity; requireContext throws if the fragment is detached.
 */
package app.talvelor.bike.ui.wallet.fragments

import android.content.Intent
import android.view.View
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity

class YuluMoneyDetailsFragmentSetClickListenersClosure7(private val fragment: YuluMoneyDetailsFragment):
    (View) -> Unit {
    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("YM-HS_SAVER_PACK_VIEW_MORE_CTA_BTN")
        val intent = Intent(fragment.requireContext(), SaverPacksActivity::class.java)
        fragment.startActivity(intent)
    }
}
