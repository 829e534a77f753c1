package app.talvelor.bike.logistics.navigations

/**
 * Routes that the logistics screens navigate to by name. The graph is type-safe, so each is the
 * [Dest] it stands for. NEW_HOME_SCREEN is the complete-profile screen, from which the KYC flow
 * starts (the home page sends a partner whose KYC is not verified on through
 * OndcHomePageLogisticsHomeScreenClosure4, by the KYC's status).
 */
object Routes {
    val NEW_HOME_SCREEN: Dest = Dest.CompleteProfileScreen
}
