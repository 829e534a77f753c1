/*
 * Accepts a result and ignores it, whether it is a success or a failure.
 */
package app.talvelor.bike.ui.ltr.fragments

internal object LtrJourneyMapFragmentStartBLEProcessAfterRideStartClosure1x2x1 :
    (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {}
}
