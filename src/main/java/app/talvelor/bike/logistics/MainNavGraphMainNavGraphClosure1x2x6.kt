/*
 * Supplies an enter transition for the navigation graph: the incoming destination fades in over
 * 700 milliseconds with tween's default easing.
 */
package app.talvelor.bike.logistics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object MainNavGraphMainNavGraphClosure1x2x6 :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The tween's delay defaults to zero, so the fade starts at once.
        return fadeIn(animationSpec = tween(700))
    }
}
