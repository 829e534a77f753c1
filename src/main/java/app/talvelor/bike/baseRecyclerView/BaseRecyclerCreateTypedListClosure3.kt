/*
 * Singleton no-argument callback whose invoke performs no work when called.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateTypedListClosure3 : () -> Unit {
    override fun invoke() {
    }
}
