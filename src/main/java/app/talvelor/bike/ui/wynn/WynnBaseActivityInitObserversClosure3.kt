/*
 * Turns each home page response into JSON with Gson and stores it under WYNN_HOME_PAGE_RESPONSE in
 * the wynn preferences, overwriting the previous value; apply() writes asynchronously.
 */
package app.talvelor.bike.ui.wynn

import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import app.talvelor.bike.util.LocalStorage
import com.google.gson.Gson

internal class WynnBaseActivityInitObserversClosure3(private val activity: WynnBaseActivity) :
    (WynnHomePageResponse) -> Unit {
    override fun invoke(value: WynnHomePageResponse) {
        val pref = LocalStorage.getInstance(activity).wynnPrefs
        val editor = pref.edit()
        editor.putString("WYNN_HOME_PAGE_RESPONSE", Gson().toJson(value))
        editor.apply()
    }

}
