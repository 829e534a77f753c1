/*
 * Serializes each received reservation response to JSON with Gson and saves it under
 * WYNN_RESERVATION_RESPONSE in the wynn preferences, replacing any earlier value; apply() commits
 * asynchronously.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse
import app.talvelor.bike.util.LocalStorage
import com.google.gson.Gson

internal class WynnBaseActivityInitObserversClosure2(private val activity: WynnBaseActivity) :
    (WynnReservationResponse) -> Unit {
    override fun invoke(value: WynnReservationResponse) {
        val pref = LocalStorage.getInstance(activity).wynnPrefs
        val editor = pref.edit()
        editor.putString("WYNN_RESERVATION_RESPONSE", Gson().toJson(value))
        editor.apply()
    }
}
