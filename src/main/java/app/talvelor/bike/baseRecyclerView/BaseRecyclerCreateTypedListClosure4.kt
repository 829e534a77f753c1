/*
 * Singleton no-argument callback; each call returns immediately with no effect.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateTypedListClosure4 : () -> Unit {
    override fun invoke() {
    }
}
