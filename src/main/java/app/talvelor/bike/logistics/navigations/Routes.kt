package app.talvelor.bike.logistics.navigations

/**
 * Routes that the logistics screens navigate to by name. The graph is type-safe, so each is the
 * [Dest] object it stands for: NEW_HOME_SCREEN is the delivery section's home page.
 */
object Routes {
    val NEW_HOME_SCREEN: Dest = Dest.HomePage
}
