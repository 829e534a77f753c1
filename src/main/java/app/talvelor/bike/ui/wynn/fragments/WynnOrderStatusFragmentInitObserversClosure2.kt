/*
 * Shows a success dialog saying the invoice was sent to the user's email, passing the title,
 * animation name and back-press flag in the dialog's argument Bundle. The Boolean argument is
 * never read, so an emitted false opens the dialog just as true does.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.ui.dialog.FeedbackSuccessDialog

/** Invoice sent: shows the success dialog. */
internal class WynnOrderStatusFragmentInitObserversClosure2(
    private val fragment: WynnOrderStatusFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val dialog = FeedbackSuccessDialog()
        val bundle = Bundle()
        bundle.putString("title", fragment.getString(R.string.invoice_sent_to_email))
        bundle.putString("lottieFile", "email")
        bundle.putBoolean("noBackPressOnClose", true)
        dialog.arguments = bundle
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
        dialog.show(
            fragment.childFragmentManager,
            "FeedbackSuccessDialog"
        )
    }
}
