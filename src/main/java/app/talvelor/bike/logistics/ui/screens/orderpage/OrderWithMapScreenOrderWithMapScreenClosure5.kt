/*
 * Suspend block that, given a window, draws the content edge to edge and sets the navigation bar
 * colour from the app theme.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.view.Window
import android.view.WindowManager

import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

import app.talvelor.bike.ui.theme.AppColors

import kotlinx.coroutines.CoroutineScope

internal class OrderWithMapScreenOrderWithMapScreenClosure5(
    private val window: Window?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        window?.let {
            // Content is laid out behind the system bars instead of inset from them.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )

            // Theme colour converted to an ARGB int, the form the window API takes.
            it.navigationBarColor = AppColors.navigationBarColor.toArgb()
        }
    }
}
