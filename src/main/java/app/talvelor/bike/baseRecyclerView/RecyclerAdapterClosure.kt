/*
 * Singleton callback taking any value and an Int; both are ignored.
 */
package app.talvelor.bike.baseRecyclerView

internal object RecyclerAdapterClosure : (Any?, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Int) {
    }
}
