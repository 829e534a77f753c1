/*
 * Receives the result of one image upload for YuluZoneIssueFragment. While the fragment is still
 * added, a 200 reply becomes a full image URL that is appended to the fragment's imagePaths and
 * shown through its adapter. Other status codes go to handleServerError, and transport failures go
 * to handleError.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import app.talvelor.bike.R
import app.talvelor.bike.models.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UploadFileCallback(private val fragment: YuluZoneIssueFragment) :
    Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        if (fragment.isAdded) {
            try {
                if (response.isSuccessful && response.code() == 200) {
                    val baseResponse = response.body()!!
                    // The two server values are joined as they are, with no separator added
                    // between them.
                    val imgPath =
                        baseResponse.data["baseUrl"].asString + baseResponse.data["imageUrl"].asString
                    fragment.imagePaths.add(imgPath)
                    fragment.imagesAdapter.notifyDataSetChanged()

                    fragment.showToast(fragment.getString(R.string.issue_img_upload))
                } else {
                    fragment.handleServerError(response.code())
                }
            } catch (ignored: Exception) {
                fragment. showToastIfAttached("Unable to upload the ID proof")
            }
        }
    }

    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        fragment.handleError(t)
    }

}
