/*
 * Handles wallet-screen clicks through one listener whose integer action picks the behaviour, all
 * carried out through the owning fragment. The actions open the packs screen, show the custom
 * amount dialog, open the know-more page, add a preset amount, or validate the top-up and start a
 * pre-check request. Any action code outside 0 to 6 just hides the keyboard.
 */
package app.talvelor.bike.ui.wallet

import android.content.Intent
import android.view.View
import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity

class WalletMoneyClickListener(val walletMoneyFragment: WalletMoneyFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                walletMoneyFragment.logEventName("YM-WALLET_VIEW-ALL-PACKS_CTA-BTN")
                val intent = Intent(walletMoneyFragment.requireActivity(), SaverPacksActivity::class.java)
                walletMoneyFragment.requireActivity().startActivity(intent)
            }

            1 -> {
                walletMoneyFragment.showCustomAmountDialog()
            }

            2 -> {
                // An empty know-more URL makes this click do nothing, and no event is logged.
                if (!walletMoneyFragment.knowMoreUrl.equals("")) {
                    val fullscreenBuilder = JsonObjectBuilder()
                    fullscreenBuilder.putString("source_screen", "WalletMoneyFragment")
                    walletMoneyFragment.logEventWithJson("YM-WALLET_SAVER-KNOW-MORE_CTA-BTN", fullscreenBuilder.build())
                    val intent = Intent(walletMoneyFragment.activity, NotificationActivity::class.java)
                    intent.putExtra("urlToLoad", walletMoneyFragment.knowMoreUrl)
                    walletMoneyFragment.startActivity(intent)
                }
            }

            3 -> {
                walletMoneyFragment.logEventName("YM-WALLET_ADD-FIFTY_CTA-BTN")
                // Actions 3, 4 and 5 add 100, 150 and 200 respectively to the adapter's top-up
                // amount through the fragment.
                walletMoneyFragment.addTopUpAmount(100)
            }

            4 -> {
                walletMoneyFragment.logEventName("YM-WALLET_ADD-HUNDRED_CTA-BTN")
                walletMoneyFragment.addTopUpAmount(150)
            }

            5 -> {
                walletMoneyFragment.logEventName("YM-WALLET_ADD-TWO-HUNDRED_CTA-BTN")
                walletMoneyFragment.addTopUpAmount(200)
            }

            6 -> {
                // The top-up must be non-zero and at least the adapter's initialTopupAmount.
                // Failing either check only shows a toast and sends no request. For example, with
                // initialTopupAmount 50, a topupAmount of 30 shows the minimum-recharge message.
                if (walletMoneyFragment.walletMoneyAdapter!!.topupAmount == 0.0) {
                    walletMoneyFragment.showToast("Amount cannot be 0")
                } else if (walletMoneyFragment.walletMoneyAdapter!!.topupAmount < walletMoneyFragment.walletMoneyAdapter!!.initialTopupAmount) {
                    walletMoneyFragment.showToast("Minimum recharge amount is " + walletMoneyFragment.walletMoneyAdapter!!.initialTopupAmount)
                } else {

                    /**
                     * to be sent on the property...
                     * amount_owed
                     * total_amount*/
                    val balance: Double = java.lang.Double.valueOf(walletMoneyFragment.walletBalance)
                    // amount_owed is the size of a negative balance and zero otherwise: a balance
                    // of -42.5 gives 42.5, and a balance of 10 gives 0.
                    var amountOwed = 0.0
                    if (balance < 0) {
                        amountOwed = balance * -1
                    }
                    // With dues pending, the pay-now event is logged with balance, total and owed
                    // amount. Otherwise a different pay-now event is tracked with no properties.
                    if (walletMoneyFragment.isDuesPending) {
                        //raise event... RTL-BOOK_PAY-NOW_CTA-BTN
                        val fullscreenBuilder = JsonObjectBuilder()
                        fullscreenBuilder.putNumber("balance", walletMoneyFragment.walletBalance);
                        fullscreenBuilder.putNumber("total_amount", walletMoneyFragment.walletMoneyAdapter!!.getTotalAmount())
                        fullscreenBuilder.putNumber("amount_owed", amountOwed)
                        walletMoneyFragment.logEventWithJson("RTL-BOOK_PAY-NOW_CTA-BTN", fullscreenBuilder.build())
                    } else {
                        walletMoneyFragment.trackAnalytics(null, "YM_WALLET_PAY_NOW_CTA_BTN")
                    }

                    //pre-check alerts if there any
                    val param = HashMap<String, String>()
                    param["action"] = "limit_check"
                    // Reads the current location from LocationHelper at click time, and the
                    // coordinates are sent as decimal strings.
                    param["latitude"] = LocationHelper.getInstance().latLng.latitude.toString()
                    param["longitude"] = LocationHelper.getInstance().latLng.longitude.toString()
                    // The request runs asynchronously, and its outcome is handled by the closure
                    // that holds the fragment. Everything after validation happens in that
                    // callback.
                    RestClient.getInstance().getApi().checkForAlertsOrNudgeJava(param).enqueue(WalletMoneyFragmentOnAddButtonClickClosure(walletMoneyFragment))
                }
            }

            else -> walletMoneyFragment.hideKeyboard(walletMoneyFragment.requireView().getWindowToken())
        }
    }

}
