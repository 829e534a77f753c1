package app.talvelor.bike.logistics

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Options of the move to the home page: the current entry is popped first and an existing home
 * page on top is reused rather than stacked again.
 */
internal class MainNavGraphNavigateToHomeClosure(
    private val navController: NavController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        navController.popBackStack()
        builder.launchSingleTop = true
    }
}
