/*
 * Declares an abstract subtype of Play services' LocationCallback that adds nothing.
 */
package app.talvelor.bike.location

import com.google.android.gms.location.LocationCallback

abstract class LocationUpdateCallback : LocationCallback()
