/*
 * Makes a window draw edge to edge when run as a suspend block: content is laid out behind the
 * system bars with no layout limits, and the navigation bar takes the theme colour.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.view.Window
import android.view.WindowManager
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import app.talvelor.bike.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

internal class PhotoVerificationScreenPhotoVerificationScreenClosure4(
    private val window: Window?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)
    {
        // A null window leaves the screen unchanged.
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false)

            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.navigationBarColor = AppColors.navigationBarColor.toArgb()
        }
    }
}
