/*
 * An empty block passed to awaitClose, so closing the status-check flow needs no cleanup.
 */
package app.talvelor.bike.payment

internal object CheckPaymentStatusDone : Function0<Unit> {
    override fun invoke() {}
}
