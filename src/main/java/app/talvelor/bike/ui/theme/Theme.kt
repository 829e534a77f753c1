/*
 * Picks a Material 3 color scheme, tints the system bars to match it, and wraps the content in
 * MaterialTheme with that scheme and AppTypography. Dynamic colors take priority over the fixed
 * purple schemes whenever they are enabled and the device runs Android 12 or later.
 */
package app.talvelor.bike.ui.theme

import android.app.Activity
import android.os.Build

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat

import app.talvelor.design.cards.theme.AppColors

val DarkColorScheme = darkColorScheme(
    primary = AppColors.purple80,
    secondary = AppColors.purpleGrey80,
    tertiary = AppColors.pink80
)

val LightColorScheme = lightColorScheme(
    primary = AppColors.purple40,
    secondary = AppColors.purpleGrey40,
    tertiary = AppColors.pink40
)

@Composable
fun YuluTheme(
    darkTheme: Boolean = false,
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Branches are checked in order. With dynamicColor true on API 31 or later, darkTheme only
    // chooses between the two wallpaper-based schemes. DarkColorScheme or LightColorScheme apply
    // only below API 31 or when dynamicColor is false.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Skipped in edit mode, so previews never reach the Activity cast below.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = Color.Transparent.toArgb()
            window.navigationBarColor = colorScheme.surface.toArgb()
            WindowInsetsControllerCompat(window, view).apply {
                show(1)
                show(2)
                // Light-appearance bar icons are requested exactly when the theme is not dark.
                isAppearanceLightStatusBars = !darkTheme
                isAppearanceLightNavigationBars = !darkTheme
            }
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography,
        content = content
    )
}
