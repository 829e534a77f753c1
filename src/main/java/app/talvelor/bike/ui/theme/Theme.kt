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
    primary = AppColors.Purple80,
    secondary = AppColors.PurpleGrey80,
    tertiary = AppColors.Pink80
)

val LightColorScheme = lightColorScheme(
    primary = AppColors.Purple40,
    secondary = AppColors.PurpleGrey40,
    tertiary = AppColors.Pink40
)

@Composable
fun YuluTheme(
    darkTheme: Boolean = false,
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Dynamic colors take priority over darkTheme, but only on Android 12 (API 31, S) or later;
    // older devices use the fixed schemes.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // LocalContext is read only in this branch, since the dynamic schemes derive their
            // colors from the device.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Edit mode is skipped because in a layout preview the view context is not an Activity and the
    // cast below would fail.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the window bars follow the current
        // theme.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = Color.i.toArgb()
            window.navigationBarColor = colorScheme.p.toArgb()
            WindowInsetsControllerCompat(window, view).apply {
                e(1)
                e(2)
                // The light bar appearance settings receive the inverse of darkTheme.
                d(!darkTheme)
                c(!darkTheme)
            }
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography,
        content = content
    )
}
