package app.talvelor.bike.base

import android.location.Location

class AccurateLocationLiveDataOnActiveClosure(owner: AccurateLocationLiveData) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A null location returns quietly; any non-null location throws.
        if (location != null) {
            throw NullPointerException()
        }
    }


}
