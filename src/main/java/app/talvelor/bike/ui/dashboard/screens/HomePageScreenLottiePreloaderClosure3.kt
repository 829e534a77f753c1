/*
 * Restart lambda that reruns LottiePreloader with the same modifier and defaults mask when Compose
 * recomposes its scope.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class HomePageScreenLottiePreloaderClosure3(
  private val modifier: Modifier,
  private val changed: Int,
  private val defaults: Int
): Function2<Composer?, Int, Unit> {
  override fun invoke(
    p1: Composer?,
    p2: Int
  ) {
    // Only the changed mask is altered: its lowest bit is ORed in before updateChangedFlags.
    LottiePreloader(modifier,p1,updateChangedFlags(changed or 0b0001),defaults)
  }
}
