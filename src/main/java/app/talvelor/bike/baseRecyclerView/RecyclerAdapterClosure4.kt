/*
 * Singleton callback of a nullable value and Int; invoke has no effect.
 */
package app.talvelor.bike.baseRecyclerView

internal object RecyclerAdapterClosure4 : (Any?, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Int) {

    }
}
