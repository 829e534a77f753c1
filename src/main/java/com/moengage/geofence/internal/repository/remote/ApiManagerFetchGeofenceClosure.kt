/*
 * Supplies the fixed tagged log prefix for fetchGeofence as a no-argument String function, so the
 * message text is built only when invoked.
 */
package com.moengage.geofence.internal.repository.remote

private const val TAG = "Geofence_3.0.0_ApiManager"

internal class ApiManagerFetchGeofenceClosure(private val apiManager: ApiManager) :
    Function0<String> {
    override fun invoke(): String {
        return "$TAG fetchGeofence() : "
    }
}
