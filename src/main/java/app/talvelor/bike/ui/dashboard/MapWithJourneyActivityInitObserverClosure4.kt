/*
 * Shows a force-update dialog when given a non-null app URL; a null value does nothing.
 */
package app.talvelor.bike.ui.dashboard

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.ui.dialog.ForceUpdateDailog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MapWithJourneyActivityInitObserverClosure4(
    private val activity: MapWithJourneyActivity
) : (String?) -> Unit {
    override fun invoke(eventData: String?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // The URL reaches the dialog only through its arguments bundle, under the android_url
            // key.
            eventData?.let { urlApp ->
                val dailog = ForceUpdateDailog()
                dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                val bundle = Bundle()
                bundle.putString("android_url", urlApp)
                dailog.arguments = bundle
                // Not cancelable, so back presses and outside touches do not dismiss the dialog.
                dailog.isCancelable = false
                dailog.show(activity.supportFragmentManager, "Rate Your Ride")
            }
        }
    }
}
