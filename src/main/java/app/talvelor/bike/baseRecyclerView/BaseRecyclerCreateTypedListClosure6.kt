/*
 * Singleton callback taking any value and an Int; nothing happens inside.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateTypedListClosure6 : (Any?,Int)->Unit {
    override fun invoke(p1: Any?, p2: Int) {
    }
}
