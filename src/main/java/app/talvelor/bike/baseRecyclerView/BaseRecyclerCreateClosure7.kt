/*
 * Singleton callback of a nullable value and Int; calling it does nothing.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateClosure7 : (Any?,Int)->Unit {
    override fun invoke(p1: Any?, p2: Int) {

    }
}
