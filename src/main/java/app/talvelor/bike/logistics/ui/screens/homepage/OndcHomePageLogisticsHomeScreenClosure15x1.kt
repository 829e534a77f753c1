/*
 * Builds the home screen's top app bar, with a title, a navigation icon built from the activity,
 * an optional pin-shortcut icon and a duty switch. The switch shows isChecked.value. When it is
 * flipped, the handler first checks GPS if currentState is 1. It then launches a coroutine block
 * on Dispatchers.IO in the activity's lifecycle scope, handing it the new value, isChecked,
 * viewModel and context. isChecked and currentState belong to the caller and are shared with other
 * home-screen handlers.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.composable.CustomSwitch
import app.talvelor.bike.ui.theme.AppColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All constructor values are captured once per instance, so the bar always works on the caller's
 * own state objects. A null activity means the navigation icon gets null and no switch coroutine
 * can be launched.
 */
class OndcHomePageLogisticsHomeScreenClosure15x1(
    private val activity: ComponentActivity?,
    private val enableAppShortcut: Boolean,
    private val context: Context,
    private val isChecked: MutableState<Boolean>,
    private val currentState: MutableIntState,
    private val viewModel: OndcHomePageViewModel
) : @Composable () -> Unit {
    /**
     * TopAppBar and topAppBarColors are experimental Material3 APIs, so the opt-in is required for
     * this to compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        TopAppBar(
            title = ComposableSingletonsOndcHomePage.yuluLabel,
            navigationIcon = { OndcHomePageLogisticsHomeScreenClosure15x1x1(activity).invoke() },
            actions = {
                if (enableAppShortcut) {
                    // This icon is drawn only when enableAppShortcut is true. It is 25dp, tinted
                    // black, and taps go to a handler built from the context. When it is absent,
                    // the 10dp spacer still separates the edge from the switch.
                    Icon(
                        painter = painterResource(R.drawable.app_shortcut_pinning),
                        contentDescription = "Pinned shortcut",
                        modifier = Modifier
                            .clickable(onClick = OndcHomePageLogisticsHomeScreenClosure15x1x2x1(context))
                            .size(25.dp),
                        tint = Color.Black
                    )
                }
                Spacer(Modifier.width(10.dp))
                CustomSwitch(
                    isChecked.value,
                    { checked: Boolean ->
                        // Going on duty needs location, so ask for GPS first when it is off
                        if (currentState.value == 1 && context is LogisticsHomeActivity && !context.isGpsEnabled()) {
                            // The GPS check applies only when currentState is 1 and the context is
                            // a LogisticsHomeActivity. Any other context skips the check and goes
                            // straight to the coroutine.
                            context.showGpsDisabledDialog()
                            Toast.makeText(context, "Please enable GPS/Location", Toast.LENGTH_SHORT)
                                .show()
                            // Returning here means no coroutine starts and isChecked is not
                            // written by this handler, so the switch keeps showing its previous
                            // value.
                            return@CustomSwitch
                        }
                        // Both calls are null-aware, so with no activity the flip is dropped with
                        // no error and no state change. The new checked value travels only inside
                        // the launched block.
                        activity?.lifecycleScope?.launch(
                            Dispatchers.IO,
                            block = OndcHomePageLogisticsHomeScreenClosure15x1x2x2x1(
                                checked,
                                isChecked,
                                viewModel,
                                context
                            )
                        )
                    },
                    Modifier.padding(end = 22.dp),
                    48.dp,
                    36.dp,
                    20.dp,
                    16.dp,
                    32.dp,
                    32.dp,
                    AppColors.switchThumb,
                    AppColors.switchTrack,
                    AppColors.appBarBackground,
                    400
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.appBarBackground)
        )
    }
}
