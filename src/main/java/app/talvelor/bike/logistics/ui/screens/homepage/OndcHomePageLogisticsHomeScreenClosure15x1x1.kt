/*
 * Draws a 24dp back-arrow icon, inset 22dp from the start, that finishes the given activity when
 * tapped.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.talvelor.bike.R

internal class OndcHomePageLogisticsHomeScreenClosure15x1x1(
    private val activity: ComponentActivity?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The activity is nullable, so with null the icon still draws but a tap does nothing.
        Icon(
            painter = painterResource(id = R.drawable.arrow_circle_left),
            contentDescription = "Back",
            modifier = Modifier
                .padding(start = 22.dp)
                .size(24.dp)
                .clickable { activity?.finish() },
        )
    }
}
