package app.talvelor.bike.logistics.ui.screens.orderpage

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import app.talvelor.bike.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * Lays the accept screen out edge to edge (the map runs under the status bar), as the other order
 * screens do, with the navigation bar in the app's colour.
 */
internal class AcceptOrderScreenAcceptOrderScreenClosure5(
    private val activity: ComponentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            it.navigationBarColor = AppColors.navigationBarColor.toArgb()
        }
    }
}
