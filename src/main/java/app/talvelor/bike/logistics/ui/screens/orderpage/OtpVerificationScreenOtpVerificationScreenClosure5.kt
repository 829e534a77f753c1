/*
 * Makes the window draw edge to edge and tints the navigation bar; the coroutine scope it receives
 * goes unused.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.view.Window
import android.view.WindowManager
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import app.talvelor.bike.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

// Lets the content draw behind the system bars and sets the navigation bar color.
class OtpVerificationScreenOtpVerificationScreenClosure5(
    private val window: Window?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no window, nothing is changed.
        window?.let {
            // Passing false lets content lay out behind the system bars, and the no-limits flag
            // extends the window past the screen insets.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            it.navigationBarColor = AppColors.navigationBarColor.toArgb()
        }
    }
}
