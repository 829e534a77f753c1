package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier

import app.talvelor.bike.R
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.ui.theme.AppColors

/**
 * Play/pause FAB whose icon and colour flip on each click; the shown icon lives in remembered
 * state across recompositions.
 */
fun CustomFloatingActionButton(
    changed: Int,
    default: Int,
    composer: Composer,
    modifier: Modifier?,
    onClick: Function0<Unit>
) {
    composer.startRestartGroup(689977213)
    var dirty: Int
    // Bit 0 of default means onClick was not supplied, so it is treated as static (6).
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // Marks onClick as changed (4) or unchanged (2) only when the caller left its bits
        // undecided.
        dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = default and 2
    var modifierToUse: Modifier? = modifier
    // Bit 1 of default means no modifier was passed, and the plain Modifier is used instead.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // Mask 0x5b equal to 18 means both parameters are unchanged and there is nothing else to
    // compose, so the body can be skipped.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            modifierToUse = Modifier
        }
        composer.startReplaceableGroup(602715324)
        // The icon state is created once and starts at the resume drawable, so the first render
        // shows resume.
        var rememberedIcon = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedIcon === empty) {
            rememberedIcon = mutableIntStateOf(R.drawable.ic_resume)
            composer.updateRememberedValue(rememberedIcon)
        }
        val currentIcon = rememberedIcon as MutableIntState
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(602718833)
        // The toggle click is remembered again whenever onClick changes
        val onClickChanged = (dirty and 0xe) == 4
        var rememberedClick = composer.rememberedValue()
        // Rebuilt when onClick changes; otherwise the toggle would keep forwarding to a stale
        // handler.
        if (onClickChanged || rememberedClick === empty) {
            rememberedClick = FabIconToggleClick(R.drawable.ic_resume, R.drawable.ic_pause_ride, onClick, currentIcon)
            composer.updateRememberedValue(rememberedClick)
        }
        @Suppress("UNCHECKED_CAST")
        val toggleClick = rememberedClick as Function0<Unit>
        composer.endReplaceableGroup()
        // Clicks within 500 ms of each other are debounced, so a double tap cannot flip the icon
        // twice.
        val debouncedClick = Utility.debounceClick(500L, toggleClick)
        // The colour follows the current icon: resume shows resumeColor, and anything else shows
        // pauseColor.
        val containerColor = if (currentIcon.intValue == R.drawable.ic_resume) {
            AppColors.resumeColor
        } else {
            AppColors.pauseColor
        }
        FloatingActionButton(debouncedClick, modifierToUse, null, containerColor, 0L, null, null, composableLambda(composer, 1823711103, true, FabIconContent(currentIcon)), composer, (dirty and 0x70) or 0xc00000, 116)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(CustomFloatingActionButtonUpdate(onClick, modifierToUse, changed, default))
    }
}
