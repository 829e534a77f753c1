/*
 * Keeps two prebuilt composable lambdas. The first has the same body as AnimatedCounter's
 * per-character content and passes each target Char as text with TextAlign(TextAlign.e) and
 * MyTypography.typography.style. The second is RowScope content that shows the fixed label
 * "Continue". Only the second checks the changed flags, and it may return before emitting
 * anything.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.style.TextAlign
import app.talvelor.bike.ui.theme.MyTypography

object `ComposableSingletons$AnimatedCounterV2Kt` {
    /**
     * This is a separate instance from the one in the AnimatedCounter object, with its own key,
     * although the body is the same.
     */
    @JvmField
    val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(
        -1531694261,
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

    @JvmField
    val `lambda-2`: ComposableLambdaImpl = ComposableLambdaImpl(
        -189128904,
        it@{ scope: RowScope,
             composer: Composer,
             changed: Int
            ->
            // Skip recomposition when nothing changed and the composer allows skipping
            if ((changed and 81) == 16) {
                // The masked test passes only when changed and 81 equals 16. For example, changed
                // = 16 gives 16 and reaches this branch, while changed = 17 gives 17 and goes
                // straight to the text. The cast throws ClassCastException if another Composer
                // type is passed.
                val impl = (composer as ComposerImpl)
                if (impl.A()) {
                    impl.Q()
                    return@it
                }
            }
            // The label is fixed and the style and alignment arguments are null, so the RowScope
            // receiver plays no part in this call.
            TextKt.b(
                "Continue",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
        },
        false
    )
}
