/*
 * An empty block passed to awaitClose, so closing the hash flow needs no cleanup.
 */
package app.talvelor.bike.payment

internal object GenerateHashDone : Function0<Unit> {
    override fun invoke() {}
}
