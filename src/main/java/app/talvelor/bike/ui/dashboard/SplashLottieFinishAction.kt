package app.talvelor.bike.ui.dashboard

/**
 * Marks the redirect as pending, so the done action does not repeat the setup; it runs once while
 * the animation's progress passes its window frame by frame.
 */
internal fun MapWithJourneyActivity.SplashLottieFinishAction(): () -> Unit = {
    if (!isRedirectPending) {
    isRedirectPending = true
    MapWithJourneyActivity.showContentViews(this)
    MapWithJourneyActivity.setupWindowInsets(this)
    MapWithJourneyActivity.setupActivity(this)
    }
}
