/*
 * Callable with no arguments, built with a LocationFlow and holding the given
 * LocationFlowCallback.
 */
package app.talvelor.bike.base

class LocationFlowEnablingGpsClosure1x3(owner: LocationFlow, private val locationCallback: LocationFlowCallback ) : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
