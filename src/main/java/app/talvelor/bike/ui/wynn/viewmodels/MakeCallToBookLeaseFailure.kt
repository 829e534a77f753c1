/*
 * When a lease booking fails, clears the view model's loading and in-progress flags and drops the
 * error.
 */
package app.talvelor.bike.ui.wynn.viewmodels

internal class MakeCallToBookLeaseFailure(
    private val model: WynnPlanSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.isBookLeaseLoading.postValue(false)
        model.isBookingInProgress.postValue(false)
    }
}
