package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.painterResource

internal class FabIconContent(
    private val currentIcon: MutableIntState
) : Function2<Composer, Int, Unit> {
    /**
     * Bits 0xb equal to 2 mean the content is unchanged, and the Icon call can be skipped.
     */
    override fun invoke(p0: Composer, p1: Int) {
        if ((p1 and 0xb) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            // Reading intValue here subscribes this content to the state, so a toggle recomposes
            // only the icon.
            Icon(painterResource(currentIcon.intValue, p0, 0), "Fab icon", null, 0L, p0, 56, 12)
        }
    }
}
