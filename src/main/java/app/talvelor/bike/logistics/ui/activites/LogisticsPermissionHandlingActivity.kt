/*
 * Hosts the privacy and permission navigation graph in a Compose screen, keeping its
 * NavHostController in a field.
 */
package app.talvelor.bike.logistics.ui.activites

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.talvelor.bike.logistics.PrivacyAndPermissionNavGraph
import app.talvelor.bike.ui.theme.YuluTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LogisticsPermissionHandlingActivity : Hilt_LogisticsPermissionHandlingActivity() {

    /**
     * Stays null until the composition first runs.
     */
    var navController: NavHostController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContent, since Hilt injects during super.onCreate.
        super.onCreate(savedInstanceState)
        setContent {
            YuluTheme(false) {
                // rememberNavController keeps the same controller across recompositions, so
                // reassigning the field does not replace it.
                navController = rememberNavController()

                navController?.let { PrivacyAndPermissionNavGraph(it) }
            }
        }
    }
}
