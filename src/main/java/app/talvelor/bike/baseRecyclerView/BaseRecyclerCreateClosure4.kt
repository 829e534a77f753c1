/*
 * Singleton no-argument callback; invoking it has no effect at all.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateClosure4 : () -> Unit {
    override fun invoke() {
    }
}
