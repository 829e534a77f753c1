/*
 * Keeps two prebuilt composable lambdas for the privacy policy screen. Their bodies are identical
 * to those in the permission screens object, but they are separate instances under different keys.
 * One shows a fixed string with TextUnitKt.c(16) and MyTypography.satoshiRegularStyle, and the
 * other draws R.drawable.arrow_circle_left described as "Back". Each returns before drawing when
 * the masked changed value is 2 and impl.A() is true.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.TextUnitKt
import app.talvelor.bike.R
import app.talvelor.bike.ui.theme.MyTypography

object `ComposableSingletons$PrivacyPolicyScreenKt` {
    @JvmField
    val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(
        1515325245,
        it@{ composer: Composer,
             changed: Int
            ->
            // Skip recomposition when nothing changed and the composer allows skipping
            if ((changed and 11) == 2) {
                // Both changed = 2 and changed = 6 lead here, since both mask to 2; changed = 1
                // masks to 1, and the text is emitted without consulting the composer.
                val impl = (composer as ComposerImpl)
                if (impl.A()) {
                    impl.Q()
                    return@it
                }
            }
            TextKt.b(
                "Velora",
                null,
                0L,
                TextUnitKt.c(16),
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
                MyTypography.satoshiRegularStyle,
                composer,
                3078,
                1572864,
                65526
            )
        },
        false
    )

    @JvmField
    val `lambda-2`: ComposableLambdaImpl = ComposableLambdaImpl(
        840474878,
        it@{ composer: Composer,
             changed: Int
            ->
            if ((changed and 11) == 2) {
                // A failed cast to ComposerImpl throws here instead of falling through to draw the
                // icon.
                val impl = (composer as ComposerImpl)
                if (impl.A()) {
                    impl.Q()
                    return@it
                }
            }
            IconKt.a(
                PainterResources_androidKt.a(R.drawable.arrow_circle_left, composer, 6),
                "Back",
                null,
                0L,
                composer,
                56,
                12
            )
        },
        false
    )
}
