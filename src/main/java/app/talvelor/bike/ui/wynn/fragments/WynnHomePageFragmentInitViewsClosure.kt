/*
 * Receives adapter callbacks for the home page but acts only in onFilterSelected, which treats the
 * filter name as a CTA key. The fault CTA sets flags on the BLE helper and requests status. The
 * pay CTA opens the invoice screen for a result. The battery CTA redirects to token creation. The
 * QR CTA replaces any existing QR popup and shows a new one. Unknown keys and the other three
 * callbacks do nothing. Branches that reach the activity cast it to the base activity, so the
 * fragment must be hosted there.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.models.wynnDeliveryModel.QRData
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.rewardPoints.listners.AdapterToFragmentInterface
import app.talvelor.bike.ui.rewardPoints.models.saverpacks.SaverPacksItem
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.ui.wynn.popups.WynnQrPopup

class WynnHomePageFragmentInitViewsClosure(val fragment: WynnHomePageFragment) : AdapterToFragmentInterface {

    override fun onValuesSelected(actualApplicable: Array<String>?, s: String?) {
        // No operation
    }

    override fun onAmountSelected(i: Int, l: Long) {
        // No operation
    }

    override fun onFilterSelected(filterName: String) {
        when (filterName) {
            "show_fault_popup_cta" -> {
                // The fault popup flag is set only when a reset is required, but the CTA-pressed
                // flag and the forced status request happen every time; both flags are set before
                // the request is issued.
                if (fragment.isResetRequired()) {
                    (fragment.requireActivity() as WynnBaseActivity).bleHelper?.isFaultPopupRequired =
                        true
                }

                (fragment.requireActivity() as WynnBaseActivity).bleHelper?.isFaultCtaPressed = true

                (fragment.requireActivity() as WynnBaseActivity).bleHelper?.requestStatus(true)
            }

            "pay_now_cta" -> {
                // The fragment's counter is sent to the invoice screen as the service ID.
                val serviceId = fragment.counter

                val intent = Intent(fragment.requireContext(), ActionsActivity::class.java)
                intent.putExtra("OPEN_FRAG", FragmentConstants.invoiceDetailsModelName)
                intent.putExtra("SERVICE_ID", serviceId)
                intent.putExtra("PAYMENT_TYPE", "rnm_payment")
                intent.putExtra("IS_FOR_WYNN", true)
                intent.putExtra(
                    "FALLBACK_TO_ACTIVITY",
                    SaverPacksActivity::class.java.name
                )

                // Launching through the fragment's result launcher means the fragment receives
                // what the invoice screen returns.
                fragment.activityResultLauncher.launch(intent)
            }

            "reserve_battery_cta" -> {
                YuluConsumerApplication.getInstance().logEvent("WYNN-HS_SWAP-BATTERY_CTA-BTN")
                (fragment.requireActivity() as WynnBaseActivity).redirectToTokenCreation(false)
            }

            "show_qr_post_delivery_cat" -> {
                val qrData = QRData(
                    "Please show this QR code at the time of delivery",
                    "Or you can share the code provided below",
                    fragment.pendingRequestCode.toString()
                )

                try {
                    // Any earlier popup is removed first, so only one QR popup is attached to the
                    // child fragment manager at a time.
                    fragment.qrPopup?.let { popup ->
                        fragment.childFragmentManager.beginTransaction().apply {
                            remove(popup)
                        }.commit()
                    }
                    fragment.qrPopup = WynnQrPopup()
                    val bundle = Bundle()
                    bundle.putParcelable("QR_DATA_RESPONSE", qrData)
                    fragment.qrPopup?.arguments = bundle
                    fragment.qrPopup?.isCancelable = true
                    fragment.qrPopup?.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                    // showNow commits synchronously; it and the removal above can throw
                    // IllegalStateException, for example after state is saved, and that exception
                    // is caught and printed.
                    fragment.qrPopup?.showNow(fragment.childFragmentManager, WynnQrPopup::class.java.name)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }

                // The scan action is attached after the try block.
                fragment.qrPopup?.onScanAction = WynnHomePageFragmentShowQrPopupClosure2(fragment)
            }

            else -> { /* No operation */ }
        }
    }

    override fun onPackSelected(item: SaverPacksItem?) {
        // No operation
    }
}
