/*
 * Chooses the screen to open after launch from the stored Wynn status and starts it with the
 * shared activity options. The passed scope is not used. Instead, the work is launched on the
 * activity's lifecycleScope on the main dispatcher, so it is cancelled if the activity is
 * destroyed first.
 */
package app.talvelor.bike.ui.onboarding

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.models.responseobjects.WynnStatusResponse
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Opens the Wynn home or the main map screen on the main thread, depending on the Wynn status. */
internal class OnBoardingActivityRedirectToWynnOrHomeClosure2x1(
    private val activity: OnBoardingActivity,
    private val wynnStatusResponse: AtomicReference<WynnStatusResponse?>,
    private val options: ActivityOptionsCompat,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val response = wynnStatusResponse.get()
            // A missing response, or any redirect_action other than wynn_home, falls through to
            // the map screen, so the map is the default.
            if (response != null && response.redirect_action == "wynn_home") {
                val intent = Intent(activity, WynnBaseActivity::class.java)
                intent.putExtra("wyn_status_data", wynnStatusResponse.get())
                activity.startActivity(intent, options.toBundle())
            } else {
                activity.authCheckPending.toString()
                val intent = Intent(
                    activity, MapWithJourneyActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                intent.putExtra("SOURCE_ACTIVITY", "SPLASH_SCREEN")
                // The map screen receives the activity's playLaunchAnimation flag along with the
                // source marker set just above.
                intent.putExtra("play_launch_animation", activity.playLaunchAnimation)
                activity.startActivity(intent, options.toBundle())
            }
        }
    }
}
