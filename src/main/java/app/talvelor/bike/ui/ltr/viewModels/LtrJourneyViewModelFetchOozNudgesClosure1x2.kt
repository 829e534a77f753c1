/*
 * Ignores every failure of the Ooz nudge fetch; nothing is posted.
 */
package app.talvelor.bike.ui.ltr.viewModels

internal object LtrJourneyViewModelFetchOozNudgesClosure1x2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
