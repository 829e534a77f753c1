/*
 * Retrofit callback for the retry event. A 2xx reply logs the screen and restarts the app at
 * SplashActivity with a cleared task. A non-2xx reply or a network failure restarts the cooldown
 * through startTimer. Both paths run on the main thread in the fragment's lifecycleScope, because
 * startTimer touches views. That scope cancels the work once the fragment is destroyed.
 */
package app.talvelor.bike.dialogs.serverDown

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.models.event.TrackEventResponse
import app.talvelor.bike.ui.splash.SplashActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ServerDownRefreshCallback(
    private val fragment: ServerDownDialogFragment
) : Callback<TrackEventResponse> {

    override fun onResponse(
        call: Call<TrackEventResponse>,
        response: Response<TrackEventResponse>
    ) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            // Only the HTTP status matters; the response body is never read.
            if (response.isSuccessful) {
                fragment.application.logEventSafely("SERVER-DOWN-SCREEN")

                // The intent is built from the application context, so NEW_TASK is needed;
                // CLEAR_TASK removes the activities behind it.
                val intent = Intent(fragment.application, SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                fragment.requireActivity().startActivity(intent)
            } else {
                fragment.startTimer()
            }
        }
    }

    override fun onFailure(call: Call<TrackEventResponse>, t: Throwable) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.startTimer()
        }
    }
}
