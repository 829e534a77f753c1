/*
 * A Retrofit callback for submitting a support ticket. Both the response and failure paths dismiss
 * the progress indicator. A 200 logs an event and shows a thank-you dialog, any other code passes
 * the error body to the fragment, and a transport failure re-enables submit before reporting the
 * error.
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

class ReportIssueFragmentSubmitClosure(private val fragment: ReportIssueFragment) : Callback<ResponseBody?> {
    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
        // Re-enabling lets the user retry after a network failure, but onResponse does not
        // re-enable the button for a non-200 code.
        fragment.binding.btnSubmit.isEnabled = true
        fragment.dismissProgress()
        fragment.handleError(t)
    }

    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
        fragment.dismissProgress()
        val code = response.code()
        // Only exactly 200 counts as success, so other 2xx codes such as 201 go to the error
        // branch.
        if (code == 200) {
            fragment.logEventName("SUPPORT-TICKET-CREATED")
            val feedbackSuccessDialog = FeedbackSuccessDialog()
            val bundle = Bundle()
            bundle.putString("title", fragment.getString(R.string.thank_you_for_letting_us_know))
            // The title reaches the dialog through its arguments bundle under the key title.
            feedbackSuccessDialog.arguments = bundle
            feedbackSuccessDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
            // The dialog is shown on the parent fragment manager with a fixed tag.
            feedbackSuccessDialog.show(fragment.parentFragmentManager, "FeedbackSuccessDialog")
        } else {
            fragment.handleErrorResponse(response.errorBody())
        }
    }

}
