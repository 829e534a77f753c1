package app.talvelor.bike.base

import android.location.Location

class AccurateLocationLiveDataOnActiveClosure(private val owner: AccurateLocationLiveData) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A null location returns quietly; any non-null location is published to the live data.
        if (location != null) {
            owner.value = location
        }
    }


}
