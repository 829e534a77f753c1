/*
 * Builds a Material 3 large top app bar with an empty title and a tappable back arrow. The arrow
 * sits centred in a 48dp box, and a tap on the box shows a short toast instead of navigating
 * anywhere. The context is read while composing and captured by the click lambda. The interaction
 * source is remembered so the same instance survives recomposition, and the null indication means
 * a tap draws no ripple.
 */
package app.talvelor.bike.logistics.ui.screens.webview

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.talvelor.bike.R

// Large top app bar with a back icon that shows a toast when tapped
internal class WebViewComposeTopBarLargeBasicClosure2(changed: Int) : @Composable () -> Unit {
    /**
     * The opt-in is required because LargeTopAppBar is marked as experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override operator fun invoke() {
        // The context must be read here, in composable scope, because the click lambda is not
        // composable.
        val context = LocalContext.current
        LargeTopAppBar(
            title = {},
            navigationIcon = {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            // Each tap builds and shows a new short toast.
                            Toast.makeText(context, "Box Clicked", Toast.LENGTH_SHORT).show()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // A 12dp icon inside the 48dp box gives a touch area larger than the visible
                    // arrow.
                    Icon(
                        painter = painterResource(id = R.drawable.ds_arrow_left_small),
                        contentDescription = "Back",
                        modifier = Modifier.size(12.dp)
                    )
                }
            },
        )
    }
}
