/*
 * FCM-token result observer: on success it stores FCM_TOKEN_SENT as true in device prefs, and on
 * failure it writes nothing, so any earlier stored value stays.
 */
package app.talvelor.bike.ui.ltr

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.util.LocalStorage

class LtrBaseActivityInitObserversClosure7(
    private val activity: LtrBaseActivity
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            CommonUtils.putBooleanPref(
                LocalStorage.getInstance(activity).devicePrefs,
                "FCM_TOKEN_SENT",
                true
            )
        }
    }
}
