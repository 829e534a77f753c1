/*
 * Composable back button that draws an arrow icon and runs FinishActivityAction on click, so a tap
 * finishes the given Activity, or does nothing when the Activity is null.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class NavigationIconContent(private val activity: Activity?): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = FinishActivityAction(activity)
        ) {
            // The content description gives accessibility services a spoken label for the icon.
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back"
            )
        }
    }
}
