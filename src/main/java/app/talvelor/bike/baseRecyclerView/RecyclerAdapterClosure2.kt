/*
 * Singleton callback of a nullable value and Int with empty invoke.
 */
package app.talvelor.bike.baseRecyclerView

internal object RecyclerAdapterClosure2 : (Any?, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Int) {
    }
}
