/*
 * Holds the arguments of one FourCardsContent call so the Compose runtime can run it again with
 * the same modifier, cards, callback and defaults mask when its scope is invalidated.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.talvelor.bike.models.homePageAssets.HomePageCard

/**
 * The changed and defaults bit masks are stored exactly as given and reused on each rerun.
 */
internal class HomePageScreenFourCardsContentClosure2(
  private val modifier: Modifier,
  private val cards: List<HomePageCard>,
  private val onCardSelected: (HomePageCard) -> Unit,
  private val changed: Int,
  private val defaults: Int
): Function2<Composer?, Int, Unit> {
  override fun invoke(
    p1: Composer?,
    p2: Int
  ) {
    // Restarts FourCardsContent with the captured arguments on recomposition
    FourCardsContent(modifier,cards,onCardSelected,p1,updateChangedFlags(changed or 0b0001),defaults)
  }
}
