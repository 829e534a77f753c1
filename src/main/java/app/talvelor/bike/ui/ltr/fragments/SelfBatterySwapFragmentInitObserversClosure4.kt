/*
 * Acts on a DIY request status response by its auto_action. close_seat and open_seat call the
 * matching fragment method. A null or empty action stores popup values and opens a popup on the
 * main dispatcher. Any other action only calls showProgressBar(0), and a null response is shown as
 * an error bottom sheet.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.models.diyModels.CheckDiyRequestStatusResponse
import com.google.gson.Gson
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelfBatterySwapFragmentInitObserversClosure4(
    private val fragment: SelfBatterySwapFragment
) : (CheckDiyRequestStatusResponse?) -> Unit {
    override fun invoke(response: CheckDiyRequestStatusResponse?) {
        Gson().toJson(response)

        if (response != null) {
            when (response.auto_action) {
                // No automatic action: show the popup described by the response
                null, "" -> {
                    fragment.showProgressBar(0)
                    // The first and second call-to-action values and the battery QR code are
                    // copied onto the fragment's fields before the popup is built.
                    fragment.pendingBleId = response.popup_data?.cta_one_action
                    fragment.lastSwapOrderId = response.popup_data?.cta_two_action
                    fragment.lastLockId = response.battery_qr_code
                    // A missing show_cross_button is passed as false, while the other popup values
                    // can reach the closure as null.
                    fragment.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = SelfBatterySwapFragmentStatusResultAndActionClosure(
                            response.popup_data?.title,
                            response.popup_data?.cta_one,
                            response.popup_data?.cta_two,
                            response.popup_data?.cta_one_show,
                            response.popup_data?.cta_two_show,
                            response.popup_data?.show_cross_button ?: false,
                            fragment
                        )
                    )
                }

                "close_seat" -> {
                    fragment.closeSeat()
                }

                "open_seat" -> {
                    fragment.openSeat()
                }

                else -> {
                    fragment.showProgressBar(0)
                }
            }
        } else {
            fragment.showProgressBar(0)
            fragment.showBottomSheet("Error", "Problem creating token") {}
        }
    }
}
