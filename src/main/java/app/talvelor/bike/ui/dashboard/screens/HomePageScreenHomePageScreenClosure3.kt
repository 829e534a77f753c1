/*
 * Wraps a selection callback so that a long-press haptic pulse is requested before the card is
 * passed on unchanged.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import app.talvelor.bike.models.homePageAssets.HomePageCard

internal class HomePageScreenHomePageScreenClosure3(
  private val haptic: HapticFeedback,
  private val onCardSelected: (HomePageCard) -> Unit
): Function1<HomePageCard, Unit> {
  override fun invoke(it: HomePageCard) {
    // Feedback comes first, so the pulse is issued even when the selection handler that follows
    // throws.
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    onCardSelected(it)
  }
}
