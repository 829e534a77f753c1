/*
 * Draws the tab row's indicator for the tab at selectedTabIndex in AppColors.tabIndicatorColor,
 * using that tab's TabPosition.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.talvelor.design.cards.theme.AppColors

internal class ReferralsListScreenTabAndSearchLayoutClosure(
    private val selectedTabIndex: Int
) : (List<TabPosition>, Composer, Int) -> Unit {
    override fun invoke(
        tabPositions: List<TabPosition>,
        composer: Composer,
        changed: Int
    ) {
        // An index of tabPositions.size or more draws no indicator instead of throwing. For
        // example, index 3 with three positions draws nothing.
        if (selectedTabIndex < tabPositions.size) {
            val modifier = TabRowDefaults.f(Modifier.Companion, tabPositions[selectedTabIndex])
            TabRowDefaults.a(0.0f, 0, 2, AppColors.tabIndicatorColor, composer, modifier)
        }
    }

}
