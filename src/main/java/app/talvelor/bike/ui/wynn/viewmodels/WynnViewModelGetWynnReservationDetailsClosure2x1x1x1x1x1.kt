/*
 * Collects home page responses and passes the active bike's reservation details to a producer
 * channel. Each value is handled in a coroutine on the Main dispatcher. The coroutine stores the
 * response on the view model and caches it as Gson JSON in the Wynn preferences. It then sends the
 * pair that resolveActiveBikeDetails picks for the active bike name.
 */
package app.talvelor.bike.ui.wynn.viewmodels

import android.content.SharedPreferences

import androidx.lifecycle.viewModelScope

import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails
import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.util.LocalStorage

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import timber.log.Timber

internal class WynnViewModelGetWynnReservationDetailsClosure2x1x1x1x1x1(
    private val wynnViewModel: WynnViewModel,
    private val wynnFlow: ProducerScope<Pair<WynnReservationDetails?, WynnHomePageDetails?>>
) : FlowCollector<WynnHomePageResponse?> {

    override suspend fun emit(value: WynnHomePageResponse?) {
        Timber.d("Callback 4")
        // emit returns once this coroutine is launched, without waiting for the caching or the
        // send.
        wynnViewModel.viewModelScope.launch(Dispatchers.Main) {
            Timber.d("Callback 5")

            wynnViewModel.homePageResponse = value

            // Cache the home page response for later launches
            val wynnPref: SharedPreferences = LocalStorage.getInstance(YuluConsumerApplication.getInstance().applicationContext).wynnPrefs

            val wynnPrefsEditor = wynnPref.edit()
            wynnPrefsEditor.putString(
                "WYNN_HOME_PAGE_RESPONSE",
                Gson().toJson(value)
            )
            wynnPrefsEditor.apply()

            val activeBikeWynnDetails = wynnViewModel.resolveActiveBikeDetails(wynnViewModel.localStorage?.getActiveBikeName() )

            wynnFlow.trySend(activeBikeWynnDetails)
            // Closing after the first send ends the producer, so a later value's trySend is not
            // delivered.
            wynnFlow.close()
        }
    }
}
