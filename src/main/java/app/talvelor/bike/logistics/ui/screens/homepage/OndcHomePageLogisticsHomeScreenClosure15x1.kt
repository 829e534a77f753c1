package app.talvelor.bike.logistics.ui.screens.homepage

import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.composable.CustomSwitch
import app.talvelor.bike.ui.theme.AppColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Top app bar content for the logistics home screen: a back/navigation slot, an optional shortcut
 * icon, then the on-duty switch. The mutable states are shared with the caller, so writes here
 * show up elsewhere on the screen.
 */
class OndcHomePageLogisticsHomeScreenClosure15x1(
    private val activity: ComponentActivity?,
    private val enableAppShortcut: Boolean,
    private val context: Context,
    private val isChecked: MutableState<Boolean>,
    private val currentState: MutableIntState,
    private val viewModel: OndcHomePageViewModel
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        AppBarKt.g(
            `ComposableSingletons$OndcHomePageKt`.b,
            null,
            ComposableLambdaKt.c(
                342479988,
                OndcHomePageLogisticsHomeScreenClosure15x1x1(activity),
                p1
            ),
            ComposableLambdaKt.c(
                -1920357717,
                { rowScope: RowScope,
                  actionContent: Composer?,
                  activeActionState: Int
                    ->
                    if (enableAppShortcut) {
                        // The pin-shortcut icon is drawn only when enableAppShortcut is set.
                        // Tapping it hands the context to the click handler.
                        IconKt.Icon(
                            PainterResources_androidKt.painterResource(R.drawable.app_shortcut_pinning, actionContent, 6),
                            "Pinned shortcut",
                            SizeKt.q(
                                ClickableKt.c(
                                    Modifier,
                                    false,
                                    null,
                                    OndcHomePageLogisticsHomeScreenClosure15x1x2x1(context),
                                    7
                                ),
                                25.dp
                            ),
                            Color.Black,
                            actionContent,
                            3128,
                            0
                        )
                    }
                    // Keeps a 10 dp gap between the shortcut icon and the switch, and is drawn
                    // even when the icon is hidden.
                    SpacerKt.Spacer(SizeKt.u(Modifier, 10.dp), actionContent)
                    CustomSwitch(
                        isChecked.value,
                        { checked: Boolean ->
                            // Going on duty needs location, so ask for GPS first when it is off
                            if (currentState.value == 1 && context is LogisticsHomeActivity && !context.isGpsEnabled()) {
                                // The dialog and toast both run and the toggle returns early, so
                                // isChecked is left as it was and the switch does not flip.
                                context.showGpsDisabledDialog()
                                Toast.makeText(context, "Please enable GPS/Location", Toast.LENGTH_SHORT)
                                    .show()
                                return@CustomSwitch
                            }
                            // The change is applied off the composition in the activity's
                            // lifecycle scope. When activity is null, the toggle is silently
                            // ignored.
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
                        PaddingKt.l(Modifier, 0.dp, 0.dp, 22.dp, 0.dp, 11),
                        48.dp,
                        36.dp,
                        20.dp,
                        16.dp,
                        32.dp,
                        32.dp,
                        AppColors.switchThumb,
                        AppColors.switchTrack,
                        AppColors.appBarBackground,
                        400,
                        actionContent,
                        920350080,
                        438,
                        0
                    )
                    // The actions slot lambda has to end in Unit to match its composable
                    // signature.
                    Unit
                },
                p1
            ),
            0.0f,
            null,
            TopAppBarDefaults.f(AppColors.appBarBackground, p1),
            p1,
            3462,
            178
        )
    }
}
