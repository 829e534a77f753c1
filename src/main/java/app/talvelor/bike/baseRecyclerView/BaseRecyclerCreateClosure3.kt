/*
 * Singleton no-argument callback whose invoke returns at once, doing nothing.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateClosure3 : () -> Unit {
    override fun invoke() {
    }
}
