/*
 * Singleton no-argument callback; invoke does nothing and returns Unit.
 */
package app.talvelor.bike.baseRecyclerView

internal object BaseRecyclerCreateTypedListClosure9 : ()->Unit {
    override fun invoke() {

    }

}
