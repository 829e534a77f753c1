/*
 * Collects the delivery details for the fragment's sale order. For each non-null response it
 * replaces any existing validation popup with a new WynnItemValidationPopup that carries the
 * response, then sets the popup's accept and deny callbacks. The qrData is stored before the null
 * check, so a null response also clears it, and a null response dismisses the current popup.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.ui.wynn.popups.WynnItemValidationPopup
import kotlinx.coroutines.CoroutineScope

/** Fetches the delivery details of the sale order and shows the item validation popup. */
internal class WynnOrderStatusFragmentOnRightBtnClickClosure(
    private val fragment: WynnOrderStatusFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = fragment.viewModel
        // The !! throws NullPointerException when the sale order item or its id is null, before
        // any request is made.
        vm.getWynnOrderDeliveryDetails(fragment.saleOrderItem?.saleOrderId!!.toInt()).collect {
            val response = it.data
            fragment.qrData = response?.qrData
            if (response != null) {
                // The old popup is removed and the new one is shown with showNow, which commits at
                // once. An IllegalStateException, such as one thrown after the fragment's state is
                // saved, is only printed.
                try {
                    fragment.validationPopup?.let { popup ->
                        val ft = fragment.childFragmentManager.beginTransaction()
                        ft.remove(popup)
                        ft.commit()
                    }
                    fragment.validationPopup = WynnItemValidationPopup()
                    val bundle = Bundle()
                    bundle.putParcelable("WYNN_DELIVERY_RESPONSE", response)
                    fragment.validationPopup?.arguments = bundle

                    fragment.validationPopup?.isCancelable = false
                    fragment.validationPopup?.setStyle(
                        DialogFragment.STYLE_NORMAL,
                        R.style.dialog_frament_theme
                    )
                    fragment.validationPopup?.showNow(
                        fragment.childFragmentManager,
                        WynnItemValidationPopup::class.java.name
                    )
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                // The callbacks are set after the try block, so they are attached even when
                // showing the popup threw.
                fragment.validationPopup?.onAcceptClickLambda =
                    WynnOrderStatusFragmentShowWynnValidationPopupClosure2(fragment)
                fragment.validationPopup?.onDenyClickLambda =
                    WynnOrderStatusFragmentShowWynnValidationPopupClosure3(fragment)
            } else {
                fragment.validationPopup?.dismiss()
            }
        }
    }
}
