/*
 * Does nothing when invoked; it holds no state and has no effects.
 */
package app.talvelor.bike.payment

internal object YuluPaymentInitiatePaymentCallClosure2x2 : Function0<Unit> {
    override fun invoke() {}
}
