/*
 * Chooses the app's Material 3 colours and fits the system status bar to the light or dark choice.
 * On Android 12 and later with dynamicColor on, the colours come from the device wallpaper.
 * Otherwise one of the two fixed palettes below is used. The status bar background and icon
 * contrast follow darkTheme, and content is wrapped in MaterialTheme with the chosen scheme and
 * the shared typography.
 */
package app.talvelor.design.cards.theme

import android.app.Activity
import android.os.Build
import androidx.compose.material3.ColorScheme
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

private val DarkColorScheme = darkColorScheme(
    primary = AppColors.purple80,
    secondary = AppColors.purpleGrey80,
    tertiary = AppColors.pink80
)

private val LightColorScheme = lightColorScheme(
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
    // The dynamic branch is checked first. On API 31 and later with dynamicColor true, darkTheme
    // only picks between the two wallpaper schemes, and the fixed palettes apply only on older
    // devices or when dynamicColor is false.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Compose previews run in edit mode without a hosting Activity, so the window work is skipped
    // there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful recomposition, so the window keeps up when
        // darkTheme changes.
        SideEffect {
            // This requires the view's context to be the Activity itself, or the cast throws.
            val window = (view.context as Activity).window
            val statusBarColor = if (darkTheme) Color.Black else Color.White
            window.statusBarColor = statusBarColor.toArgb()

            val insetsController = WindowInsetsControllerCompat(window, view)
            // A light status bar means dark icons, which the white bar in light theme needs to
            // stay readable.
            insetsController.isAppearanceLightStatusBars = !darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}
