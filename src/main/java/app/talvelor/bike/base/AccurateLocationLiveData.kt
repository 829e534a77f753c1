/*
 * Abstract live data of nullable Location values whose companion builds one shared high-accuracy
 * location request with set normal and fastest update intervals.
 */
package app.talvelor.bike.base

import android.location.Location

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.location.LocationRequest

abstract class AccurateLocationLiveData : MutableLiveData<Location?>() {

    companion object{
        const val defaultFlag = 0
        private val locationRequest = LocationRequest.create().apply {
            interval = updateIntervalMs
            fastestInterval = fastestIntervalMs
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
}
