/*
 * Keeps two prebuilt composable lambdas for OrderHomeCardInfo icons. One draws R.drawable.ds_call
 * with the description "Call", and the other draws R.drawable.navigation with the description
 * "Navigation". Both pass AppColors.iconColor. On each run that is not skipped, the lambda loads
 * its painter through PainterResources_androidKt.a and then hands it to IconKt.a.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.PainterResources_androidKt
import app.talvelor.bike.R
import app.talvelor.bike.ui.theme.AppColors

object `ComposableSingletons$OrderHomeCardInfoKt` {
    @JvmField
    val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(
        1945999099,
        it@{ composer: Composer,
             changed: Int
            ->
            // Skip recomposition when nothing changed and the composer allows skipping
            if ((changed and 11) == 2) {
                // With mask 11, changed = 2 and changed = 6 both give 2 and reach this check,
                // while changed = 3 gives 3 and draws the icon directly.
                val impl = (composer as ComposerImpl)
                if (impl.A()) {
                    impl.Q()
                    return@it
                }
            }
            IconKt.a(
                PainterResources_androidKt.a(R.drawable.ds_call, composer, 6),
                "Call",
                null,
                AppColors.iconColor,
                composer,
                3128,
                4
            )
        },
        false
    )

    @JvmField
    val `lambda-2`: ComposableLambdaImpl = ComposableLambdaImpl(
        1689998962,
        it@{ composer: Composer,
             changed: Int
            ->
            if ((changed and 11) == 2) {
                // This is the same check as for the call icon; only the resource and the
                // description differ below.
                val impl = (composer as ComposerImpl)
                if (impl.A()) {
                    impl.Q()
                    return@it
                }
            }
            IconKt.a(
                PainterResources_androidKt.a(R.drawable.navigation, composer, 6),
                "Navigation",
                null,
                AppColors.iconColor,
                composer,
                3128,
                4
            )
        },
        false
    )
}
