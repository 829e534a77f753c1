/*
 * Lets the window's content draw edge to edge, behind the system bars and past screen limits; a
 * null window is ignored.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

fun LogisticsHomeScreen7(window: Window?) {
    window?.let { WindowCompat.setDecorFitsSystemWindows(it, false); it.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) }
}
