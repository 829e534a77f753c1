/*
 * Singleton callback taking any value and an Int; calls have no effect.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateClosure2 : (Any?, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Int) {
    }
}
