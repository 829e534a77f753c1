/*
 * Stateless error handler for the orders fetch that does nothing.
 */
package app.talvelor.bike.ui.wynn.viewmodels

internal object WynnViewModelFetchWynnOrdersFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
