/*
 * A completion callback that ignores whether the action completed.
 */
package app.talvelor.bike.ui.dashboard

internal object MapWithJourneyActivityRedirectToReferAndEarnClosure : (Boolean) -> Unit {
    override fun invoke(completed: Boolean) {}
}
