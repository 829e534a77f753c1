/*
 * Singleton no-argument callback with an empty invoke body, so no effect.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateClosure8 : ()->Unit {
    override fun invoke() {
    }
}
