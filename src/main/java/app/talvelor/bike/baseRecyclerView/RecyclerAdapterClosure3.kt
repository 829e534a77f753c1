/*
 * Singleton callback taking any value and an Int; calls do nothing.
 */
package app.talvelor.bike.baseRecyclerView

internal object RecyclerAdapterClosure3 : (Any?, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Int) {
    }
}
