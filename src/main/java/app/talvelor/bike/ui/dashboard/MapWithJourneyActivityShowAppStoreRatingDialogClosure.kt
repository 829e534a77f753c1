/*
 * A (Boolean) -> Unit callback that ignores the value it receives.
 */
package app.talvelor.bike.ui.dashboard

internal object MapWithJourneyActivityShowAppStoreRatingDialogClosure : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Ignored.
    }
}
