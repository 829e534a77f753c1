/*
 * A singleton callback that does nothing when invoked.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

object OrderPackingScreenOrderPackingScreenClosure7x1x2 : () -> Unit {
    override fun invoke() {
        // intentional no-op
    }
}
