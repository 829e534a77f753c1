/*
 * Singleton callback taking any value and an Int; invoke ignores both.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateTypedListClosure : (Any?, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Int) {
    }
}
