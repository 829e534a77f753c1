package app.talvelor.bike.logistics.navigations

/**
 * Routes that the logistics screens navigate to by name. The graph is type-safe, so each is the
 * [Dest] it stands for. NEW_HOME_SCREEN is where the home page sends a partner whose KYC is not
 * verified: the complete-profile screen, from which the KYC flow starts.
 */
object Routes {
    val NEW_HOME_SCREEN: Dest = Dest.CompleteProfileScreen
}
