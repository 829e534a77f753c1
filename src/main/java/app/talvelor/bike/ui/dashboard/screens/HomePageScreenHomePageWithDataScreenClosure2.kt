/*
 * Restart lambda for HomePageWithDataScreen that holds the modifier, the assets response, the
 * selection callback and both flag masks, so that Compose can rerun the call unchanged on
 * recomposition.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse
import app.talvelor.bike.models.homePageAssets.HomePageCard

internal class HomePageScreenHomePageWithDataScreenClosure2(
  private val modifier: Modifier,
  private val homePageAssetsResponse: HomePageAssetsResponse,
  private val onCardSelected: (HomePageCard) -> Unit,
  private val changed: Int,
  private val defaults: Int
): Function2<Composer?, Int, Unit> {
  override fun invoke(
    p1: Composer?,
    p2: Int
  ) {
    // The changed mask gets its lowest bit ORed in before updateChangedFlags, while defaults is
    // passed on as captured.
    HomePageWithDataScreen(modifier,homePageAssetsResponse,onCardSelected,p1,updateChangedFlags(changed or 0b0001),defaults)
  }
}
