/*
 * Private helpers pass a location on to a callback or report a failed last-location lookup, and a
 * suspending callable builds a LocationFlowCallback for a producer scope.
 */
package app.talvelor.bike.base

import android.location.Location

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.channels.ProducerScope

private fun callLocationCallback(function: (Any?) -> Unit, location: Location?) {
    function(location)
}

/**
 * Prints the stack trace, adds a breadcrumb to Crashlytics and records the exception as non-fatal.
 */
private fun logLocationFailure(exception: Exception) {
    exception.printStackTrace()
    FirebaseCrashlytics.getInstance().log("Last Location Failed")
    FirebaseCrashlytics.getInstance().recordException(exception)
}

class LocationFlowEnablingGpsClosure(flow: LocationFlow) : suspend (ProducerScope<Location>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Location>) {
        val callback = LocationFlowCallback(scope)
        throw NullPointerException()
    }
}
