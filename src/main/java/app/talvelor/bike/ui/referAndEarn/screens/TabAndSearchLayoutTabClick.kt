/*
 * Reports a tab tap as its title plus whether that title already equals uiState.selectedTab. This
 * lets onTabSelected tell a re-tap of the current tab from a switch, using the uiState captured at
 * build time.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel

internal class TabAndSearchLayoutTabClick(
    private val onTabSelected: (title: String, isSelected: Boolean) -> Unit,
    private val title: String,
    private val uiState: ReferralsListViewModel.UiState
) : () -> Unit {
    override fun invoke() {
        onTabSelected(title, uiState.selectedTab == title)
    }

}
