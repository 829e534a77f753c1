/*
 * Passes each query string straight to onQueryChanged, with no trimming or filtering.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal class ReferralsListScreenTabAndSearchLayoutClosure4x1(
    private val onQueryChanged: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(query: String) {
        onQueryChanged(query)
    }

}
