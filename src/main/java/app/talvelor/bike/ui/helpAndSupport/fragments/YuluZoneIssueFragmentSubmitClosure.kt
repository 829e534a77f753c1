/*
 * Handles the reply to the support-ticket submission. Any reply first closes the progress
 * indicator. Status 200 logs SUPPORT-TICKET-CREATED and shows a FeedbackSuccessDialog titled with
 * the thank-you string, and any other status hands the error body to handleErrorResponse. A
 * transport failure re-enables the submit button before dismissing progress and calling
 * handleError.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import app.talvelor.bike.R
import app.talvelor.bike.ui.dialog.FeedbackSuccessDialog

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class YuluZoneIssueFragmentSubmitClosure(private val fragment: YuluZoneIssueFragment) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        fragment.dismissProgress()
        // Only exactly 200 counts as success; any other code, including other 2xx codes, takes the
        // error branch.
        if (response.code() == 200) {
            fragment.logEventName("SUPPORT-TICKET-CREATED")
            // fragmentManager is deprecated and null once the fragment is detached, in which case
            // no dialog is shown.
            val fragmentManager = fragment.fragmentManager ?: return
            val successFragment = FeedbackSuccessDialog()
            successFragment.arguments = Bundle().apply {
                putString("title",fragment.getString(R.string.thank_you_for_letting_us_know))
            }
            successFragment.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.dialog_frament_theme
            )
            successFragment.show(fragmentManager, "FeedbackSuccessDialog")
        } else {
            fragment.handleErrorResponse(response.errorBody())
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        fragment.binding.btnSubmit.isEnabled = true
        fragment.dismissProgress()
        fragment.handleError(t)
    }
}
