/*
 * Singleton callback of a nullable value and Int; its body is empty.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateClosure6 : (Any?,Int)->Unit {
    override fun invoke(p1: Any?, p2: Int) {

    }
}
