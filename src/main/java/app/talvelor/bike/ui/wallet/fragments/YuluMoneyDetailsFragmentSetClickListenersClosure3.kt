package app.talvelor.bike.ui.wallet.fragments

import android.view.View
import app.talvelor.bike.YuluConsumerApplication

class YuluMoneyDetailsFragmentSetClickListenersClosure3(private val fragment: YuluMoneyDetailsFragment):
    (View) -> Unit {

    override fun invoke(view: View) {
        YuluConsumerApplication.getInstance().logEvent("YM-HS_ADD-MONEY_CTA-BTN")
        // Only an explicit false shows the container (the "add money not allowed" tooltip). A
        // null response, section or flag falls through to adding money.
        if(fragment.pageResponse?.yulu_money?.cta_enable == false){
            fragment.binding!!.containerLayout.visibility = View.VISIBLE
        }else{
            fragment.binding!!.containerLayout.visibility = View.GONE
            (fragment).openAddMoney()
        }
    }
}
