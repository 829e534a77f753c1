/*
 * When the animation ends, this runs the setup steps only if the progress action has not already
 * run them, and then always calls lottieFinished.
 */
package app.talvelor.bike.ui.dashboard

internal fun MapWithJourneyActivity.SplashLottieDoneAction(lottieFinished:() -> Unit): () -> Unit = {
    if (!isRedirectPending) {
        MapWithJourneyActivity.showContentViews(this)
        MapWithJourneyActivity.setupWindowInsets(this)
        MapWithJourneyActivity.setupActivity(this)
    }
    lottieFinished.invoke()
}
