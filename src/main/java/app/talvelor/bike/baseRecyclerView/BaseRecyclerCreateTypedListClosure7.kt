/*
 * Singleton callback of a nullable value and Int; invoke is empty.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateTypedListClosure7 : (Any?,Int)->Unit {
    override fun invoke(p1: Any?, p2: Int) {
    }
}
