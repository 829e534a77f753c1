/*
 * Receives the result of a status-toggle request for an AppSettingsFragment, ignores any response
 * and passes request failures to that fragment's handleError.
 */
package app.talvelor.bike.ui.dashboard.settings

import app.talvelor.bike.models.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppSettingsFragmentToggleIVRSStatusCallClosure(private val fragment: AppSettingsFragment) : Callback<BaseResponse> {
	// The response is not used; only failures are reported
	override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {}
	
	override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
		fragment.handleError(t)
	}
	
}
