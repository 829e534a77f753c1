/*
 * Holds one shared composable lambda, created once with a fixed key and tracking off, whose body
 * is ComposableSingletonsOrderPackingScreenKtClosure.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsOrderPackingScreenKt {
    @JvmField
    val lambda_1_ = composableLambdaInstance(
        key = 1833669610,
        tracked = false,
        block = ComposableSingletonsOrderPackingScreenKtClosure
    )
}
