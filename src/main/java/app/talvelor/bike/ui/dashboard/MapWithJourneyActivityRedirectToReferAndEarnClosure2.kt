/*
 * Forwards the completion flag unchanged to the callback given at construction.
 */
package app.talvelor.bike.ui.dashboard

internal class MapWithJourneyActivityRedirectToReferAndEarnClosure2(
    private val onCompletion: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(completed: Boolean) {
        onCompletion.invoke(completed)
    }
}
