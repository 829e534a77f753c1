/*
 * Singleton no-argument callback; invoke returns Unit without doing anything.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateClosure9 : ()->Unit {
    override fun invoke() {
    }
}
