/*
 * Keeps one bottom navigation item's call arguments and replays them through
 * YuluBottomNavigationItem when Compose asks this scope to run again.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.talvelor.design.bottomNavigation.BottomNavItem

import kotlin.jvm.internal.Lambda

// Restart lambda that re-invokes YuluBottomNavigationItem with the captured arguments on recomposition.
internal class YuluBottomNavBarYuluBottomNavigationItemClosure4(
    private val modifier: Modifier,
    private val currentSelectedItem: BottomNavItem,
    private val item: BottomNavItem,
    private val showMenuDot: Boolean,
    private val onClick: (item: BottomNavItem) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored, so only the flags saved at construction reach the call.
     */
    override fun invoke(composer: Composer, value: Int) {
        // OR-ing 1 into the saved changed flags marks the call as forced, while the default flags
        // pass through unchanged.
        YuluBottomNavigationItem(modifier, currentSelectedItem, item, showMenuDot, onClick, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
