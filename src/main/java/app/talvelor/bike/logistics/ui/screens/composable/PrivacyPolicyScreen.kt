/*
 * Shows a consent screen with two tappable links, to the Privacy Policy and the Terms of service,
 * and an "Agree and Continue" button. The button saves acceptance in device preferences, opens
 * LogisticsPermissionHandlingActivity and finishes the host activity. Both link URLs are read from
 * remote config each time the screen composes. When the screen first enters composition it runs
 * the navigation check and tells the shared view model to hide the permission bottom sheet. Both
 * system back and the top-bar arrow finish the activity instead of popping the nav stack.
 * ExpandableCard is a collapsible card whose expanded flag is held by its caller.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.app.Activity
import android.content.Intent
import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.activites.LogisticsPermissionHandlingActivity
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel
import app.talvelor.bike.models.ondc.home.UserAppPermissionRequest
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * Holds no state of its own. isExpanded is only read, so the arrow and body change only when the
 * caller passes the new value back after onExpandChange. Each toggle sends the negated flag: with
 * isExpanded false, a tap calls onExpandChange(true).
 */
@Composable
fun ExpandableCard(
    title: String,
    description: String,
    isExpanded: Boolean,
    onExpandChange: (Boolean) -> Unit
) {
    // animateContentSize animates the card's height with a bouncy, low-stiffness spring as the
    // description appears or disappears, so the card does not jump to its new size.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .animateContentSize(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessLow
                )
            ),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onExpandChange(!isExpanded) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = title, style = MyTypography.heading, modifier = Modifier.padding(end = 8.dp))
            // The icon button handles its own clicks, so taps on it do not reach the row's
            // clickable. It therefore sends the same toggle itself.
            IconButton(onClick = { onExpandChange(!isExpanded) }) {
                Icon(
                    imageVector = if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = "Toggle Expand"
                )
            }
        }

        // The description is composed only while expanded. Collapsing animates it out before it is
        // removed.
        AnimatedVisibility(visible = isExpanded) {
            Text(
                text = description,
                style = MyTypography.body2,
                modifier = Modifier.padding(16.dp)
            )
        }
    }
}

@Composable
fun PrivacyPolicyScreen(
    navController: NavController,
    sharedViewModel: LogisticsSharedViewModel,
    ondcHomePageViewModel: OndcHomePageViewModel = hiltViewModel()
) {
    // The safe cast gives null when the context is not an Activity. Every use below is guarded
    // with ?., so finishing and opening links then do nothing.
    val activity = LocalContext.current as? Activity?

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val window: Window? = activity?.window
    // Both URLs are read on every recomposition. The same values go into the text annotations and
    // into the openUri calls in the click handler.
    val privacyPolicyUrl = YuluConsumerApplication.getInstance().remoteConfig.getString("PRIVACY_POLICY_URL")
    val pdfUrl = YuluConsumerApplication.getInstance().remoteConfig.getString("LOGISTICS_USER_AGREEMENT")
    // A controller is built only when a window exists, and stays null otherwise.
    val windowInsetsController: WindowInsetsControllerCompat? =
        window?.let { WindowInsetsControllerCompat(it, it.decorView) }

    var privacyConfig = remember {
        mutableStateMapOf<String, Boolean>(
            "Location" to true,
            "Notification" to true,
            "Overlay" to true,
            "Foreground" to true,
            "FullScreen" to true
        )
    }

    val booleanVal by remember { mutableStateOf(false) }
    val intent = Intent(activity, LogisticsPermissionHandlingActivity::class.java)
    // The value stays null until the view model's flow emits, and list is null until then.
    val userPermissionResponse =
        Utility.collectFlowAsState(flow = ondcHomePageViewModel.onUserAppPermission)
    val list = userPermissionResponse.value?.permissionList

    val userAppPermissionRequest = UserAppPermissionRequest(
        "android_" + YuluConsumerApplication.getInstance().versionName
    )

    // A Unit key makes this effect run once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        window?.let {

        }
        // Once accepted, the screen routes on: home when all is granted, else the permission screen.
        privacyPolicyNavigationCheck(sharedViewModel, navController, activity)
    }

    fun requestingPermissions() {
        sharedViewModel.setPermissionBottomSheet(false)
    }

    // Runs once on entry, so the permission bottom sheet is hidden whenever this screen is shown.
    LaunchedEffect(key1 = Unit) {
        requestingPermissions()
    }

    // Intercepts system back so it finishes the whole activity rather than letting navController
    // pop to a previous destination.
    BackHandler {
        activity?.finish()
    }

    // Builds the sentence from four spans in order: plain lead-in, the "PrivacyPolicy" link, plain
    // " and ", then the "TermsOfService" link. Only the two link spans carry string annotations.
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = Color.Unspecified, // Use the theme's default text color
                fontSize = 12.sp, // Set the desired font size
                fontFamily = MyTypography.body.fontFamily
            )
        ) {
            append("By clicking agree and continue you agree to our ")
        }

        // The tag is what the click handler matches on. The handler opens the captured URL
        // variable, not this annotation's value.
        pushStringAnnotation(
            tag = "PrivacyPolicy",
            annotation = privacyPolicyUrl
        )

        withStyle(
            style = SpanStyle(
                color = Color.Blue, // Custom color for the link
                fontSize = 12.sp, // Set the desired font size
                textDecoration = TextDecoration.Underline,
                fontFamily = MyTypography.body.fontFamily
            )
        ) {
            append("Privacy Policy")
        }
        // Without this pop, the annotation would stay open and the following " and " text would
        // also count as the Privacy Policy link.
        pop() // Ends the annotation for "Privacy Policy" URL


        withStyle(
            style = SpanStyle(
                color = Color.Unspecified, // Use the theme's default text color
                fontSize = 12.sp, // Set the desired font size
                fontFamily = MyTypography.body.fontFamily
            )
        ) {
            append(" and ")
        }

        // Push string annotation for the second link
        pushStringAnnotation(
            tag = "TermsOfService",
            annotation = pdfUrl
        )
        withStyle(
            style = SpanStyle(
                color = Color.Blue, // Custom color for the link
                fontSize = 12.sp, // Set the desired font size
                textDecoration = TextDecoration.Underline,
                fontFamily = MyTypography.body.fontFamily
            )
        ) {
            append("Terms of service")
        }
        pop() // Ends the annotation for the "Terms of Service" URL
    }
    // The top bar is only a back icon that finishes the activity. With contentWindowInsets set to
    // the IME, innerPadding follows the on-screen keyboard rather than the system bars.
    Scaffold(
        topBar = {
            IconButton(onClick = { activity?.finish() }) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
        },
        contentWindowInsets = WindowInsets.ime
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                // onClick receives the tapped character offset. A query with start == end ==
                // offset returns only annotations covering that character. For example, a tap
                // inside "Privacy Policy" matches the first query and the second comes back empty,
                // while a tap on plain text matches neither and nothing opens. Because the two
                // link spans do not overlap, one tap opens at most one URL.
                ClickableText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    text = annotatedString,
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(
                            tag = "PrivacyPolicy",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let { annotation ->
                            activity?.let {
                                uriHandler.openUri(privacyPolicyUrl)
                            }
                        }

                        annotatedString.getStringAnnotations(
                            tag = "TermsOfService",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let { annotation ->
                            activity?.let {
                                uriHandler.openUri(pdfUrl)
                            }
                        }
                    }
                )
                // The steps run in order. The flag is written with apply(), which updates the
                // in-memory preferences at once and writes to disk asynchronously. Then the
                // permission activity starts from context, and the current activity finishes so
                // back cannot return to this screen.
                ShowClickButton(
                    text = "Agree and Continue",
                    onClick = {
                        sharedViewModel.localStorage.devicePrefs.edit().putBoolean("LOGISTICS_PRIVACY_POLICY_ACCEPTED", true).apply()
                        context.startActivity(Intent(context, LogisticsPermissionHandlingActivity::class.java))
                        activity?.finish()
                    },
                    textPadding = PaddingValues(vertical = 16.dp),
                    textStyle = MyTypography.heading.copy(
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }

}
