/*
 * Re-runs TabAndSearchLayout with the uiState and three callbacks captured at construction. The
 * changedFlags argument of invoke is ignored; the stored changed value ORed with 1 is passed
 * through RecomposeScopeImplKt.a instead.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel

internal class ReferralsListScreenTabAndSearchLayoutClosure6(
    private val uiState: ReferralsListViewModel.UiState,
    private val onTabSelected: (title: String, isSelected: Boolean) -> Unit,
    private val onQueryChanged: (String) -> Unit,
    private val onSearchFieldFocused: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        TabAndSearchLayout(
            uiState,
            onTabSelected,
            onQueryChanged,
            onSearchFieldFocused,
            composer,
            RecomposeScopeImplKt.a(changed or 1)
        )
    }

}
