/*
 * Keeps two composable lambdas in static fields, and each one forwards to its label object.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.runtime.Composable

object ComposableSingletonsOndcHomePage {
    @JvmField
    val yuluLabel: @Composable () -> Unit = { YuluLabelLambda.invoke() }

    /**
     * Takes the label text as its one argument.
     */
    @JvmField
    val stringLabel: @Composable (String) -> Unit = { StringLabelLambda.invoke(it) }
}
