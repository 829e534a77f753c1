package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.painterResource

/**
 * Content of the play/pause FAB. Reading intValue here subscribes this content to the state, so a
 * toggle recomposes only the icon.
 */
internal class FabIconContent(
    private val currentIcon: MutableIntState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(painterResource(currentIcon.intValue), "Fab icon")
    }
}
