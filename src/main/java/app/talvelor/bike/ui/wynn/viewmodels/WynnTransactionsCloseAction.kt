/*
 * No-op awaitClose callback for the transactions flow; closing needs no cleanup.
 */
package app.talvelor.bike.ui.wynn.viewmodels

internal object WynnTransactionsCloseAction : () -> Unit {
    override fun invoke() = Unit
}
