/*
 * Stores each new search-field text in the shared query state, replacing the previous value.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.MutableState

internal class MapFakeGpsScreenMapFakeGpsScreenClosure4x3x1x1(
    private val searchQuery: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        searchQuery.value = it
    }
}
