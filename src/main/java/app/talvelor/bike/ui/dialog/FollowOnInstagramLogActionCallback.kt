/*
 * Callback for the feedback-action log call: a network failure prints its stack trace, and any
 * response, whatever its HTTP status, only writes a debug log.
 */
package app.talvelor.bike.ui.dialog

import app.talvelor.bike.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class FollowOnInstagramLogActionCallback  : Callback<BaseResponse>{
    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
        t.printStackTrace()
    }

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        Timber.d("action logged")
    }
}
