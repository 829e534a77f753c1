/*
 * Keeps two prebuilt composable lambdas for the permission screens. The first is a text lambda
 * that shows a fixed string with a TextUnit from TextUnitKt.c(16) and
 * MyTypography.satoshiRegularStyle. The second is an icon lambda that draws
 * R.drawable.arrow_circle_left with the description "Back". Both take only a Composer and a
 * changed int, and both return early when the masked changed value is 2 and impl.A() returns true.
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

object `ComposableSingletons$PermissionScreensKt` {
    @JvmField
    val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(
        -407383927,
        it@{ composer: Composer,
             changed: Int
            ->
            // Skip recomposition when nothing changed and the composer allows skipping
            if ((changed and 11) == 2) {
                // For example, changed = 10 gives 10 and 11 = 10, so the text is emitted without
                // this check, while changed = 2 gives 2 and leads here.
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
        -1517905526,
        it@{ composer: Composer,
             changed: Int
            ->
            if ((changed and 11) == 2) {
                // Unlike the OrderHomeCardInfo icons, this call passes 0L where those pass
                // AppColors.iconColor, and it uses different trailing ints.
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
