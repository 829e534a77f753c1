/*
 * Restart lambda for HomePageScreen that replays the captured modifier, nullable UI state holder,
 * selection callback and defaults mask whenever Compose recomposes that scope.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.talvelor.bike.models.homePageAssets.HomePageCard
import app.talvelor.bike.ui.dashboard.screenUiStates.HomePageUiState

internal class HomePageScreenHomePageScreenClosure4(
  private val modifier: Modifier,
  private val homePageUiState: State<HomePageUiState?>?,
  private val onCardSelected: (HomePageCard) -> Unit,
  private val changed: Int,
  private val defaults: Int
): Function2<Composer?, Int, Unit> {
  override fun invoke(
    p1: Composer?,
    p2: Int
  ) {
    // The stored changed mask is ORed with 0b0001 before updateChangedFlags processes it, so every
    // replay passes that lowest bit set.
    HomePageScreen(modifier,homePageUiState,onCardSelected,p1,updateChangedFlags(changed or 0b0001),defaults)
  }
}
