/*
 * Supplies the fixed tagged log prefix for geofenceHit as a no-argument String function.
 */
package com.moengage.geofence.internal.repository.remote

private const val TAG = "Geofence_3.0.0_ApiManager"

internal class ApiManagerGeofenceHitClosure(private val apiManager: ApiManager) : Function0<String> {
    override fun invoke(): String {
        return "$TAG geofenceHit() : "
    }
}
