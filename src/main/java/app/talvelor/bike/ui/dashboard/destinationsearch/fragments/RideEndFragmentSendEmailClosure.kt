/*
 * Handles the outcome of the email request from the ride end screen. Either way the fragment's
 * progress indicator is dismissed first. A failure shows a toast, and a successful response opens
 * a success dialog in the fragment's child fragment manager.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment.STYLE_NORMAL
import app.talvelor.bike.R
import app.talvelor.bike.ui.dialog.FeedbackSuccessDialog
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Callback for sending email
class RideEndFragmentSendEmailClosure(private val fragment: RideEndFragment): Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        fragment.dismissProgress()
        fragment.showToast("Failure")
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        fragment.dismissProgress()
        // Stops if the fragment is no longer attached, because getString and childFragmentManager
        // need an attached fragment.
        if (!fragment.isAdded) return
        if (response.isSuccessful) {
            FeedbackSuccessDialog().also {
                // The dialog gets its title text, an animation asset name and a close-behaviour
                // flag through these argument keys.
                val bundle = Bundle().apply {
                    putString("title", fragment.getString(R.string.invoice_sent_to_email))
                    putString("lottieFile", "email")
                    putBoolean("noBackPressOnClose", true)
                }
                it.arguments = bundle
                it.setStyle(STYLE_NORMAL, R.style.dialog_frament_theme)
                it.show(fragment.childFragmentManager, "FeedbackSuccessDialog")
            }
        } else {
            // Non-2xx responses arrive here rather than in onFailure, which covers transport
            // errors such as no network.
            fragment.showToast(fragment.getString(R.string.server_error))
        }
    }

}
