package app.talvelor.bike.logistics.ui.screens.composable

/**
 * This is a closed set of app bar styles. Only the nested singletons are subclasses, so compare
 * against them.
 */
sealed class AppBarType {
    object CancelIconRoundedSmallNoTitle : AppBarType()

    object DuelIconRoundedSmallNoTitle : AppBarType()

    object IconRoundedSmallNoTitle : AppBarType()

    object SmallNoTitle : AppBarType()
}
