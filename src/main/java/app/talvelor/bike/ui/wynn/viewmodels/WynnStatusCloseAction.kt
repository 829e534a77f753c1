/*
 * No-op awaitClose callback for the status flow; closing needs no cleanup.
 */
package app.talvelor.bike.ui.wynn.viewmodels

internal object WynnStatusCloseAction : () -> Unit {
    override fun invoke() = Unit
}
