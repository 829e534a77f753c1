/*
 * A callable taking an optional LocationSettingsResponse, created with an AccurateLocationLiveData
 * owner that is passed only as a constructor parameter.
 */
package app.talvelor.bike.base

import com.google.android.gms.location.LocationSettingsResponse

class AccurateLocationLiveDataEnablingGpsClosure(owner: AccurateLocationLiveData) : (LocationSettingsResponse?) -> Unit {
    override fun invoke(response: LocationSettingsResponse?) {
        throw NullPointerException()
    }
}
