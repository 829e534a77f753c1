/*
 * Draws the body of a privacy consent screen as a composable object that takes the padding a
 * content lambda receives. Its state is passed in from outside: the expanded flag for each
 * permission card, the checkbox value, and optional permission data whose title replaces the
 * default heading. Five fixed permission explanations are shown as cards, followed by a checkbox
 * beside link text and a button that stays disabled until the box is checked. Pressing the button
 * saves an acceptance preference, then either opens the permission screen or starts the home
 * activity and finishes the current one.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.navigations.Dest
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.models.ondc.home.UserAppPermission
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Implementing the composable function type lets an instance be passed wherever a padding-taking
 * content lambda is expected. The map and the checkbox state are shared with whoever builds this
 * object, so writes made here are seen there and trigger recomposition.
 */
internal class PrivacyPolicyScreenPrivacyPolicyScreenClosure5(
    private val userAppPermission: State<UserAppPermission?>,
    private val expandedStates: SnapshotStateMap<String, Boolean>,
    private val annotatedString: AnnotatedString,
    private val isChecked: MutableState<Boolean>,
    private val uriHandler: UriHandler,
    private val context: Context,
    private val viewModel: LogisticsSharedViewModel,
    private val navController: NavController,
    private val activity: Activity?,
    private val insetsController: WindowInsetsControllerCompat?,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {

        // The order of the modifiers matters. The background is applied before any padding, so it
        // also fills the inset area. The scaffold padding and the extra 28dp top gap come before
        // verticalScroll, so they stay fixed and only the content inside them scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
                .padding(paddingValues)
                .padding(top = 28.dp)
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = userAppPermission.value?.title ?: "Your privacy is \nimportant to us",
                modifier = Modifier
                    .padding(start = 24.dp)
                    .width(250.dp), fontSize = 32.sp,
                textAlign = TextAlign.Start,
                style = MyTypography.satoshiSemiBoldStyle
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The first element of each pair does two jobs: it is the key into expandedStates and
            // the start of the card title. The list order is the order in which the cards appear.
            val permissions = listOf(
                "Location" to "To provide you with the best possible experience, " +
                        "Courier Hub needs access to your precise location. This " +
                        "allows us to assign delivery tasks based on your current " +
                        "location, provide accurate navigation for deliveries, and " +
                        "ensure smooth order tracking. Your location will only be " +
                        "tracked while you're on duty as a delivery rider. This " +
                        "helps us optimize efficiency and maximize your earnings by " +
                        "enabling seamless delivery operations.\n",
                "Notification" to "Stay updated with important delivery information! " +
                        "Courier Hub uses notifications to alert you about new " +
                        "delivery tasks, updates on existing orders, or urgent " +
                        "cancellations. Notifications ensure you never miss a " +
                        "task, allowing you to manage your deliveries efficiently " +
                        "and improve your earnings, even when the app isn't open.",
                "Overlay" to "We need this permission to display critical delivery " +
                        "information over other apps. This allows us to notify " +
                        "you immediately about new tasks, updates, or " +
                        "cancellations while you're on duty, even if you're using " +
                        "another app. Additionally, when you are on duty and " +
                        "the app is running in the background, we will show a " +
                        "bubble overlay that enables you to quickly access the " +
                        "Courier Hub feature. This ensures you can respond " +
                        "promptly, manage deliveries without interruptions, and " +
                        "maximize your earnings. Overlays will only appear for " +
                        "essential updates and features to help you stay informed " +
                        "and efficient.",
                "Foreground" to "To keep the app running smoothly while you're on duty, " +
                        "Courier Hub uses a foreground service. This service " +
                        "ensures continuous location tracking, real-time socket " +
                        "connections for order allocation, and timely " +
                        "notifications. A visible notification will always " +
                        "indicate when this service is active, ensuring " +
                        "transparency while enhancing your ability to earn more " +
                        "through uninterrupted functionality.\n",
                "FullScreen" to "For urgent tasks like new order assignments or " +
                        "cancellations, Courier Hub may display full-screen " +
                        "notifications even when your phone is locked. This " +
                        "feature is used exclusively when you are on duty as a " +
                        "delivery rider to ensure you never miss critical " +
                        "updates that could affect your earnings or task " +
                        "efficiency. Full-screen alerts are used only when " +
                        "absolutely necessary to prioritize important tasks and " +
                        "help you stay on top of your deliveries."
            )

            // A title with no entry in the map shows as expanded, because of the true default, so
            // on first composition all five cards start open. The toggle stores its value under
            // the bare key, for example "Location", not under the displayed "Location access". If
            // the user collapses Location, the map gets Location=false and the next recomposition
            // reads false. remember(title) keeps one callback instance per title across
            // recompositions.
            permissions.forEach { (title, description) ->
                ExpandableCard(
                    title = "$title access",
                    description = description,
                    isExpanded = expandedStates[title] ?: true,
                    remember(title) {
                        { expanded: Boolean ->
                            expandedStates[title] = expanded
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            // This row places the consent checkbox next to the link text; the text's annotations
            // carry the URLs to open.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The callback ignores its argument and negates the current value instead.
                // Checkbox reports !checked, so the result is the same. The lambda is created once
                // and then reused on every recomposition.
                Checkbox(
                    checked = isChecked.value,
                    onCheckedChange = remember { { _: Boolean -> isChecked.value = !isChecked.value } },
                    modifier = Modifier,
                    colors = CheckboxDefaults.colors(
                        checkedColor = AppColors.brand,
                        uncheckedColor = AppColors.brand,
                        checkmarkColor = AppColors.background
                    )
                )
                // onClick receives the character offset that was tapped. Querying with the same
                // start and end returns only the annotations that cover that character. Each tag
                // is checked on its own, the annotation's item is opened as a URI, and a tap
                // outside both tagged ranges does nothing.
                ClickableText(
                    text = annotatedString,
                    style = MyTypography.satoshiRegularStyle,
                    onClick = { offset ->

                        annotatedString.getStringAnnotations(
                            "PrivacyPolicy", offset,
                            offset
                        )
                            .firstOrNull()?.let { annotation ->
                                uriHandler.openUri(annotation.item)
                            }


                        // Handle click for Terms of service


                        annotatedString.getStringAnnotations("TermsOfService", offset, offset)
                            .firstOrNull()?.let { annotation ->

                                uriHandler.openUri(annotation.item)
                            }


                    }
                )
            }

            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(24.dp))
            // Agree & Continue Button
            val buttonColor = if (isChecked.value) AppColors.brand else AppColors.buttonDisabled

            // The button is enabled only while the box is checked, and its container uses the
            // brand colour then. The click vibrates, then stores the acceptance flag, then routes
            // the user. The flag is saved before either route, so it persists even when the user
            // still has permissions left to grant.
            Button(
                onClick = {

                    Utility.vibrate(context)
                    CommonUtils.putBooleanPref(viewModel.localStorage.prefs, "LOGISTICS_PRIVACY_POLICY_ACCEPTED", true)

                    if (!viewModel.permissionChecker.isGranted()) {
                        // Runs when permissionChecker reports that something is still not granted.
                        // The acceptance flag has already been written, so the permission screen
                        // is reached with consent recorded.
                        navController.navigate(Dest.PermissionScreen)
                    } else {
                        // When every permission is granted, the home activity is started and this
                        // activity is finished, so Back does not come back here. If activity is
                        // null, neither call runs, but the preference has still been saved.
                        activity?.startActivity((Intent(activity, LogisticsHomeActivity::class.java)))
                        activity?.finish()
                    }
                },
                modifier = Modifier
                    .padding(bottom = 36.dp)
                    .align(Alignment.End),
                enabled = isChecked.value,
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonColor
                ),
            ) {
                // The label colour follows the same checked state as the container colour and the
                // enabled flag, so it flips at the same moment the button becomes usable.
                Text(
                    text = "Agree & Continue",
                    modifier = Modifier.padding(8.dp),
                    color = if (isChecked.value) AppColors.background else AppColors.textSecondary,
                    style = MyTypography.satoshiSemiBoldStyle
                )
            }
        }

        // SideEffect runs after every successful composition, so this status bar setting is
        // applied again on each recomposition and overrides any change made elsewhere in the
        // meantime. Setting isAppearanceLightStatusBars to false asks for light status bar icons,
        // which suit a dark background. A null controller skips the call.
        SideEffect {
            insetsController?.isAppearanceLightStatusBars = false
        }
    }
}
