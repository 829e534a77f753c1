/*
 * Callback object whose invoke does nothing.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

internal object OrderWithMapScreenOrderWithMapScreenClosure7 : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
