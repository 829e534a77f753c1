/*
 * Singleton callback taking any value and an Int; invoke does nothing.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateClosure : (Any?, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Int) {
    }
}
