/*
 * A base view model that gives screens live data for app state, loading, errors and results, and
 * reports ride locations to the server. sendTrackRideLocation wraps a Location and journey id in a
 * request, sends it through apiCall and RestClient, and posts a successful response to a private
 * live data. postError and postAppState turn a throwable or a state object into live data values.
 * Every update goes through postValue, so callers need not be on the main thread.
 */
package app.talvelor.bike.base

import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.talvelor.bike.baseFactory.apiCall
import app.talvelor.bike.models.LocationUpdateResponse
import app.talvelor.bike.models.keepAndHasJourney.HasOpenAndKeepResponse
import app.talvelor.bike.models.requestObjects.UserLocationRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.stateMachine.AppState
import app.talvelor.bike.stateMachine.demoModel.DemoModelTest
import app.talvelor.bike.stateMachine.stateConstants.StateConst

import com.google.gson.Gson

import timber.log.Timber

open class BaseViewModel : ViewModel() {

    val stateLiveData: MutableLiveData<Any?> = MutableLiveData()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Any?>()

    init {
        MutableLiveData<Any?>()
    }

    val resultLiveData = MutableLiveData<Any?>()
    private val eventLiveData = MutableLiveData<Any?>()
    val statusLiveData = MutableLiveData<Boolean>()
    private var lastLocationTime : Long = 0


    /**
     * Receives each successful location update response; being private, it can only be read from
     * within this class.
     */
    private val locationUpdateLiveData = MutableLiveData<Any?>()
    fun sendTrackRideLocation(location: Location, journeyId: String) {
        val latitude = location.latitude
        val longitude = location.longitude
        val accuracy = location.accuracy

      // The source and os fields are fixed strings, so only the journey id and the fix's
      // coordinates and accuracy vary between requests.
      val request = UserLocationRequest().apply {
            journey_id = journeyId
            source = "mobile"
            os = "Android"
            this.accuracy = accuracy
            this.latitude = latitude
            this.longitude = longitude
        }
        // postValue is used in the success callback so the result can be published from whatever
        // thread the callback runs on.
        apiCall<LocationUpdateResponse> {
            single = RestClient.getInstance().api.updateMobileLocationCheckForEndRide(request)
            onSuccess = {
                locationUpdateLiveData.postValue(it)
            }
            // A failed update is not reported, and locationUpdateLiveData keeps its previous
            // value.
            onFail = {

            }
        }
    }
    /**
     * Clears the loading flag along with posting the error, so observers of both see the request
     * as ended.
     */
    fun postError(e: Throwable) {
        errorLiveData.postValue(e)
        loadingLiveData.postValue(false)
    }
    /**
     * Maps the value to an AppState.DataPoster with a StateConst state. For example, a
     * DemoModelTest with code 4 gives IN_JOURNEY_WITH_DESTINATION carrying t, while code 7 falls
     * to NOT_IN_JOURNEY with a null payload.
     */
    fun postAppState(t: Any?) {
        stateLiveData.postValue(
            when (t) {
                is DemoModelTest -> {
                    when (t.code) {
                        1 -> AppState.DataPoster(
                            StateConst.NOT_IN_JOURNEY,
                            t
                        )
                        2 -> AppState.DataPoster(
                            StateConst.IN_JOURNEY,
                            t
                        )
                        3 -> AppState.DataPoster(
                            StateConst.PAUSE_JOURNEY,
                            t
                        )
                        4 -> AppState.DataPoster(
                            StateConst.IN_JOURNEY_WITH_DESTINATION,
                            t
                        )
                        5 -> AppState.DataPoster(
                            StateConst.NOT_IN_JOURNEY_WITH_DESTINATION,
                            t
                        )
                        6 -> AppState.DataPoster(
                            StateConst.PAUSE_JOURNEY_WITH_DESTINATION,
                            t
                        )
                        else -> AppState.DataPoster(
                            StateConst.NOT_IN_JOURNEY,
                            null
                        )
                    }
                }

                is HasOpenAndKeepResponse -> {
                    // The open journey flag alone picks the state: true gives IN_JOURNEY and false
                    // gives NOT_IN_JOURNEY, both carrying the whole response.
                    val hasOpenJourneyResponse = t.hasOpenJourneyResponse
                    val isOpenJourney = hasOpenJourneyResponse.openJourneyStatus
                    when (isOpenJourney) {
                        true -> AppState.DataPoster(
                            StateConst.IN_JOURNEY,
                            t
                        )
                        false -> AppState.DataPoster(
                            StateConst.NOT_IN_JOURNEY,
                            t
                        )
                    }
                }

                else -> {
                    // For any other type, a null value maps to IN_JOURNEY with no payload, and any
                    // non-null value maps to NOT_IN_JOURNEY carrying that value.
                    when{
                        t == null -> AppState.DataPoster(StateConst.IN_JOURNEY, null)
                        else -> AppState.DataPoster(StateConst.NOT_IN_JOURNEY, t)
                    }

                }
            }
        )
    }
 /**
  * Serializes any object with Gson and logs the JSON at Timber's wtf level; a null argument is
  * logged as the text null.
  */
 companion object{
     @JvmStatic
     fun logObject(any:Any?){
         var gson= Gson().toJson(any)
         Timber.wtf(gson)
     }
 }

}
