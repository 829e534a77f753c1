/*
 * Wraps a card selection callback so that a long-press haptic pulse is requested first, and then
 * the card is passed on unchanged.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import app.talvelor.bike.models.homePageAssets.HomePageCard

internal class HomePageScreenHomePageScreenClosure2(
  private val haptic: HapticFeedback,
  private val onCardSelected: (HomePageCard) -> Unit
): Function1<HomePageCard, Unit> {
  override fun invoke(it: HomePageCard) {
    // The pulse is requested before the callback runs, so it has already been issued even if the
    // callback throws.
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    onCardSelected(it)
  }
}
