/*
 * Keeps one prebuilt composable lambda for animated character content: given an
 * AnimatedContentScope and a target Char, it turns the Char into a one-character String and passes
 * it to TextKt.b with TextAlign(TextAlign.e) and MyTypography.typography.style. The scope and
 * changed arguments are never read.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.style.TextAlign
import app.talvelor.bike.ui.theme.MyTypography

object `ComposableSingletons$AnimatedCounterKt` {
    @JvmField
    val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(
        -2146150397,
        animatedTargetState@{ scope: AnimatedContentScope,
                              targetChar: Char,
                              composer: Composer,
                              changed: Int
            ->
            TextKt.b(
                targetChar.toString(),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign(TextAlign.e),
                0L,
                0,
                false,
                0,
                0,
                null,
                MyTypography.typography.style,
                composer,
                0,
                0,
                65022
            )
        },
        false
    )
}
