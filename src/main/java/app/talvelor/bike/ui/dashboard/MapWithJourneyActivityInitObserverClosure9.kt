/*
 * Reacts to an observed Boolean, whose value it ignores, by reading the stored app config on the
 * main thread. When the previous_day_ride_details entry is true, it marks
 * SHOW_PREVIOUS_RIDES_DIALOG in device prefs and shows PreviousDayRidesFragment. The flag is set
 * true first and reset to false only after the dialog is shown. So when the device id equals
 * "ltr_home", the dialog is skipped and the flag stays true.
 */
package app.talvelor.bike.ui.dashboard

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.Config
import app.talvelor.bike.ui.ridehistory.PreviousDayRidesFragment
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapWithJourneyActivityInitObserverClosure9(private val activity: MapWithJourneyActivity) :
    (Boolean?) -> Unit {

    override fun invoke(p1: Boolean?) {
        // Runs on Dispatchers.Main because fragment show and commits belong on the UI thread. The
        // job lives in the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Shows the previous day rides dialog when the config enables it
            if (LocalStorage.getInstance(activity).appConfig.getAllConfig != null) {
                val getAllConfig: Iterable<Config>? =
                    LocalStorage.getInstance(activity).appConfig.getAllConfig
                val ltr =
                    YuluConsumerApplication.getInstance().deviceId
                if (getAllConfig != null) {
                    for (config in getAllConfig) {
                        val value = config.value
                        // Matches only when the value is a Boolean that is true; a string "true"
                        // or any other type does nothing. Each matching entry repeats the pref
                        // write and the dialog.
                        if (config.attribute
                                .equals("previous_day_ride_details") && value is Boolean && value
                        ) {
                            val editor =
                                activity.viewModel.localStorage.devicePrefs.edit()
                            editor.putBoolean("SHOW_PREVIOUS_RIDES_DIALOG", true)
                            editor.apply()
                            if (!ltr.equals("ltr_home")) {
                                val fragment: DialogFragment = PreviousDayRidesFragment()
                                fragment.setStyle(
                                    DialogFragment.STYLE_NORMAL,
                                    R.style.dialog_fragment_theme_white
                                )
                                fragment.show(
                                    activity.supportFragmentManager,
                                    PreviousDayRidesFragment::class.java.name
                                )
                                // Cleared right after show() queues the dialog, so the pref is
                                // left true only on the "ltr_home" path.
                                CommonUtils.putBooleanPref(
                                    activity.viewModel.localStorage.devicePrefs,
                                    "SHOW_PREVIOUS_RIDES_DIALOG", false
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
