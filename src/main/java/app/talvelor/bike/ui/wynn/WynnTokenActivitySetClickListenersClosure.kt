/*
 * Back-press callback, enabled from creation, that always finishes the activity.
 */
package app.talvelor.bike.ui.wynn

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback

class WynnTokenActivitySetClickListenersClosure(val activity: WynnTokenActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Only while swap polling is on does the caller receive RESULT_OK with a flag to refresh
        // its home screen. Otherwise no result is set here.
        if(activity.isSwapPolling) {
            val intent = Intent().apply {
                putExtra("REFRESH_WYNN_HOME_SCREEN", true)
            }
            activity.setResult(Activity.RESULT_OK, intent)
        }
        activity.finish()
    }
}
