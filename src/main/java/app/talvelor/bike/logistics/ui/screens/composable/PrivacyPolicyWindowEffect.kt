/*
 * Switches a window to edge-to-edge layout; a null window is left alone.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.view.Window
import android.view.WindowManager

import androidx.core.view.WindowCompat

// Lets the content draw behind the system bars
internal fun privacyPolicyWindowEffect(window: Window?) {
    window?.let {
        WindowCompat.setDecorFitsSystemWindows(it, false)
        // Passing the same constant as value and mask sets only FLAG_LAYOUT_NO_LIMITS and leaves
        // the other flags unchanged.
        it.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }
}
