package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.runtime.MutableIntState

// Swaps the shown icon between the two drawables, then forwards the click
internal class FabIconToggleClick(
    private val icon1: Int,
    private val icon2: Int,
    private val onClick: Function0<Unit>,
    private val currentIcon: MutableIntState
) : Function0<Unit> {
    /**
     * The icon is flipped before onClick runs, so the handler sees the new icon value.
     */
    override fun invoke() {
        // Any value other than icon1 resets to icon1, so the state always ends on one of the two
        // drawables.
        currentIcon.intValue =
            if (currentIcon.intValue == icon1) icon2 else icon1
        onClick.invoke()
    }
}
