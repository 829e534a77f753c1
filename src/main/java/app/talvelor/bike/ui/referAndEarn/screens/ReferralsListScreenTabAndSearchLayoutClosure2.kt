/*
 * Emits one tab per entry of tabTitles, in list order. A tab is marked selected when its title
 * equals uiState.selectedTab. Each tab gets a TabAndSearchLayoutTabClick handler and a
 * TabAndSearchLayoutTabLabel, both driven by the same title, so the click report and the label
 * styling agree on selection.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.material3.TabKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel

internal class ReferralsListScreenTabAndSearchLayoutClosure2(
    private val tabTitles: List<String>,
    private val uiState: ReferralsListViewModel.UiState,
    private val onTabSelected: (title: String, isSelected: Boolean) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the masked flags equal 2 and impl.A() returns true, impl.Q() is called and no tabs
        // are emitted in this pass.
        if ((changed and 0xB) == 2) {
            val impl = composer as ComposerImpl
            if (impl.A()) {
                impl.Q()
                return
            }
        }
        for (title in tabTitles) {
            // Plain string equality, so two identical titles in tabTitles would both show as
            // selected.
            val selected = uiState.selectedTab == title
            TabKt.b(
                24576, 492, 0L, 0L, null, composer, null,
                TabAndSearchLayoutTabClick(onTabSelected, title, uiState),
                ComposableLambdaKt.c(-1711205813, TabAndSearchLayoutTabLabel(selected, title), composer),
                null, selected, false
            )
        }
    }

}
