/*
 * Singleton no-argument callback with an empty body; calling it changes nothing.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateTypedListClosure8 : ()->Unit {
    override fun invoke() {
    }
}
