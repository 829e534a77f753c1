/*
 * Holds the four SearchBar arguments and two flag ints, and when invoked with a composer passes
 * them back into SearchBar in the same order, so the composable can be rerun later without its
 * caller.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restarts SearchBar with the same arguments when its recompose scope is invalidated.
internal class MapFakeGpsScreenSearchBarClosure2(
    private val searchQuery: String,
    private val onSearchQueryChange: (String) -> Unit,
    private val onSearch: () -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used; the stored changedFlags are passed instead, with
     * their lowest bit set, through RecomposeScopeImplKt.a.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SearchBar(
            searchQuery,
            onSearchQueryChange,
            onSearch,
            modifier,
            composer,
            RecomposeScopeImplKt.a(changedFlags or 1),
            defaultFlags,
        )
    }

}
