/*
 * A callback that accepts any value and an Int and does nothing.
 */
package app.talvelor.bike.baseRecyclerView

internal object TypedRecyclerAdapterLambda3 : (Any?, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Int) {}
}
