/*
 * Supplies a 700 ms fade-in that can serve as a pop-enter or enter transition of a destination.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x2x13 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is ignored, so the fade does not depend on which entry is being revealed.
        return fadeIn(
            animationSpec = tween(durationMillis = 700)

        )
    }
}
