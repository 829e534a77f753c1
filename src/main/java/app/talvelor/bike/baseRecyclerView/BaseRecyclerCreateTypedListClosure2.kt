/*
 * Singleton callback of a nullable value and Int that ignores them.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateTypedListClosure2 : (Any?, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Int) {
    }
}
