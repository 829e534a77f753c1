/*
 * Shows a play/pause floating action button whose icon and color flip on each click. A remembered
 * int state holds the current drawable. The toggle click swaps that drawable and then calls
 * onClick, and the button receives it only after it passes through Utility.debounceClick with
 * 500L.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.ui.theme.AppColors

@Composable
fun CustomFloatingActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Starts on the resume drawable, so the first click switches to pause and the second switches
    // back.
    val currentIcon = remember { mutableIntStateOf(R.drawable.ic_resume) }
    // The toggle click is remembered again whenever onClick changes; otherwise the toggle would
    // keep forwarding to a stale handler.
    val toggleClick = remember(onClick) {
        FabIconToggleClick(R.drawable.ic_resume, R.drawable.ic_pause_ride, onClick, currentIcon)
    }
    val debouncedClick = Utility.debounceClick(500L, toggleClick)
    // Color follows the icon: the resume drawable gives resumeColor, and any other value gives
    // pauseColor.
    val containerColor = if (currentIcon.intValue == R.drawable.ic_resume) {
        AppColors.resumeColor
    } else {
        AppColors.pauseColor
    }
    FloatingActionButton(
        onClick = debouncedClick,
        modifier = modifier,
        containerColor = containerColor,
        content = { FabIconContent(currentIcon).invoke() }
    )
}
