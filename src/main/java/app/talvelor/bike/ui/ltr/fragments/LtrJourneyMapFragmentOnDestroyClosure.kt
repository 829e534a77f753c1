/*
 * Provides a shared callback that does nothing when it is invoked.
 */
package app.talvelor.bike.ui.ltr.fragments

/** No-op callback. */
internal object LtrJourneyMapFragmentOnDestroyClosure : () -> Unit {
    override fun invoke() {
    }
}
