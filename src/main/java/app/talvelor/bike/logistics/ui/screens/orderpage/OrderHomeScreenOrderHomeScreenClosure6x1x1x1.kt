/*
 * Transition spec for AnimatedContent over AnnotatedString: each change fades the new text in and
 * the old text out at the same time, both over 500 ms.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.text.AnnotatedString

object OrderHomeScreenOrderHomeScreenClosure6x1x1x1 :
    (AnimatedContentTransitionScope<AnnotatedString>) -> ContentTransform {
    /**
     * The scope is ignored, so every change of string gets the same fade.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<AnnotatedString>): ContentTransform =
        ContentTransform(
            fadeIn(animationSpec = tween(500)),
            fadeOut(animationSpec = tween(500))
        )
}
