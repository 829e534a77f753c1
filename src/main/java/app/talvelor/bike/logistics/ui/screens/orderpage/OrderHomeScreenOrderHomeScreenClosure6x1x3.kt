/*
 * Builds a callback that turns on light status bar appearance, or does nothing when the controller
 * is null.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.core.view.WindowInsetsControllerCompat

fun OrderHomeScreenOrderHomeScreenClosure6x1x3(insetsController: WindowInsetsControllerCompat?)
: () -> Unit = {
    insetsController?.isAppearanceLightStatusBars = true
}
