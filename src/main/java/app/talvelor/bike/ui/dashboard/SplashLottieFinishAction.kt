package app.talvelor.bike.ui.dashboard

/**
 * Marks the redirect as pending, so the done action does not repeat the setup.
 */
internal fun MapWithJourneyActivity.SplashLottieFinishAction(): () -> Unit = {
    isRedirectPending = true
    MapWithJourneyActivity.showContentViews(this)
    MapWithJourneyActivity.setupWindowInsets(this)
    MapWithJourneyActivity.setupActivity(this)
}
