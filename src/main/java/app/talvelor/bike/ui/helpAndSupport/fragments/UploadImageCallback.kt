/*
 * Handles the image upload reply. On success it joins the returned base URL and relative URL into
 * one string, adds it to the fragment's image list and refreshes the adapter. Server errors and
 * failures go to the fragment's handlers.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import app.talvelor.bike.R
import app.talvelor.bike.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadImageCallback(private val fragment: ReportIssueFragment) : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        // Replies that arrive after the fragment is detached are dropped, since getString and
        // toasts need an attached fragment.
        if (!fragment.isAdded) return
        try {
            if (response.isSuccessful && response.code() == 200) {
                val res = response.body()!!
                // No separator is added between the two parts: baseUrl "cdn/" and imageUrl "x.jpg"
                // give "cdn/x.jpg".
                fragment.imageList.add(res.data.get("baseUrl").asString + res.data.get("imageUrl").asString)
                fragment.imagesAdapter?.notifyDataSetChanged()
                fragment.showToast(fragment.getString(R.string.issue_img_upload))
            } else {
                fragment.handleServerError(response.code())
            }
        } catch (e: java.lang.Exception) {
            fragment.showToastIfAttached("Unable to upload the ID proof")
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        // Unlike onResponse, this path does not check isAdded first.
        fragment.handleError(t)
    }

}
