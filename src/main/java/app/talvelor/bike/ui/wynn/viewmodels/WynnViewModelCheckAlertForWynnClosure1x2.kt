/*
 * Shared stateless no-op callback: invoking it does nothing at all.
 */
package app.talvelor.bike.ui.wynn.viewmodels

internal object WynnViewModelCheckAlertForWynnClosure1x2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
