/*
 * Builds and shows the delivery QR popup from the fragment's qrData. When the popup reports a
 * scan, it dismisses itself and the order page is reloaded.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.ui.wynn.popups.WynnQrPopup

/**
 * The rider accepted the delivered items: the delivery QR code is shown for the delivery partner.
 */
internal class WynnOrderStatusFragmentShowWynnValidationPopupClosure2(
    private val fragment: WynnOrderStatusFragment,
) : () -> Unit {
    override fun invoke() {
        val qrPopup = WynnQrPopup()
        val bundle = Bundle()
        // qrData is passed as it is, including when it is null.
        bundle.putParcelable("QR_DATA_RESPONSE", fragment.qrData)
        qrPopup.arguments = bundle
        qrPopup.isCancelable = true
        qrPopup.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
        qrPopup.onScanAction = {
            qrPopup.dismiss()
            fragment.refreshOrderPage()
        }
        qrPopup.show(fragment.childFragmentManager, WynnQrPopup::class.java.name)
    }
}
