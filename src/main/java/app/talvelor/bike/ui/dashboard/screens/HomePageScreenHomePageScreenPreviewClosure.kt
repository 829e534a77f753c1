/*
 * Preview body that draws HomePageScreen full-size on a white background with no UI state and no
 * selection callback, inside a restartable Compose group that registers itself again for later
 * recomposition.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class HomePageScreenHomePageScreenPreviewClosure(
  private val changed: Int
): Function2<Composer?, Int, Unit> {
  override fun invoke(
    p1: Composer?,
    p2: Int
  ) {
    val changed = updateChangedFlags(changed or 0b0001)
    val `$composer` = p1 as ComposerImpl
    `$composer`.startRestartGroup(1384873868)
    // The screen is drawn when any changed bit is set or the composer is not skipping; otherwise
    // skipToGroupEnd keeps the group's earlier output.
    if (changed != 0 || !`$composer`.skipping) {

      HomePageScreen(Modifier.fillMaxSize().background(Color.White),null,null,`$composer`,6 or 48,4)
    } else {
      `$composer`.skipToGroupEnd()
    }
    val it = `$composer`.endRestartGroup()
    if (it != null) {
      // A non-null scope gets a new closure carrying the already updated changed value, so the
      // next restart follows this same path.
      it.updateScope(HomePageScreenHomePageScreenPreviewClosure(changed))
    } else {
      Unit
    }
  }
}
