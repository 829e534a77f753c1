package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * One shared lambda per label avoids allocating a new one on every recomposition.
 */
object ComposableSingletonsOndcHomePage {
    @JvmField
    val yuluLabel: ComposableLambdaImpl = ComposableLambdaImpl(-1399163210, YuluLabelLambda, false)

    @JvmField
    val stringLabel: ComposableLambdaImpl = ComposableLambdaImpl(1785668357, StringLabelLambda, false)
}
