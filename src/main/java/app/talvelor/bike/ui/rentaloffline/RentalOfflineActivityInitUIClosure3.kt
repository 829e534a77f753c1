/*
 * Click handler that shows the owner activity's QR bitmap in a title-less, cancellable dialog
 * built from an inflated layout. It also calls the activity's BLE helper's closeBle with a
 * callback object made for the same activity.
 */
package app.talvelor.bike.ui.rentaloffline

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.talvelor.bike.R

internal class RentalOfflineActivityInitUIClosure3(private val owner: RentalOfflineActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Without a stored bitmap the click does nothing.
        if (owner.qrBitmap != null) {
            val dialogView = LayoutInflater.from(owner).inflate(R.layout.dialog_qr_code, null, false)
            val qrCodeImageView = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.qr_code_image)
                ?: throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(R.id.qr_code_image)))

            val dialog = Dialog(owner).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The cast throws ClassCastException if the layout's root view is not a
                // LinearLayout.
                setContentView(dialogView as LinearLayout)
            }

            qrCodeImageView.setImageBitmap(owner.qrBitmap)

            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)

            // The dialog is shown right after closeBle is called, not from its callback. A null
            // yuluSyncAsync throws here, before the dialog appears.
            owner.yuluSyncAsync!!.closeBle(RentalOfflineActivityShowQrCodeDialogClosure(owner))
            dialog.show()
        }
    }
}
