/*
 * A no-op handler used as the splash animation's start callback.
 */
package app.talvelor.bike.ui.dashboard

internal val SplashLottieEmptyAction: () -> Unit = { }
