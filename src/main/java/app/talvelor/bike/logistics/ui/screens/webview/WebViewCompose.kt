/*
 * Shows a web page inside a Compose screen and defines three top-bar layouts built from rounded or
 * circular white chips with icons and labels. WebViewScreen keeps one WebView instance and places
 * it under a Scaffold whose top bar is AppBarIconRoundedSmallNoTitle. A WebViewClient flips a
 * shared loading flag when a page starts and finishes, and that flag, together with the page
 * history, decides whether the system back press goes to the WebView. The other two bars are
 * standalone layouts with fixed icons, and one of them shows or hides a label through a flag.
 */
package app.talvelor.bike.logistics.ui.screens.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.talvelor.bike.R
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * WebView implementation for Jetpack Compose
 * Combines WebView functionality with Compose UI patterns
 */
@Composable
fun WebViewScreen(startUrl: String) {
    // The Android context from the composition is what the WebView is built with.
    val context = LocalContext.current
    val isLoading = remember{ mutableStateOf(false)}
    // remember with no key keeps the same WebView across recompositions, so its history and loaded
    // page survive, but a new startUrl does not rebuild it.
    val webView = remember { WebView(context) }

    // Configure WebView
    webView.settings.javaScriptEnabled = true

    // Handle back button
    BackHandler(enabled = isLoading.value || webView.canGoBack()) {
        // The handler is enabled while a page is loading even if there is no history, so in that
        // case a back press is taken but nothing navigates; canGoBack is not Compose state, so the
        // enabled value is refreshed only when isLoading changes and causes a recomposition.
        if (webView.canGoBack()) {
            webView.goBack()
        }
    }

    // The Scaffold's padding is applied to the AndroidView so the web content starts below the
    // 96dp top bar.
    Scaffold(
        topBar = {
            AppBarIconRoundedSmallNoTitle()
        },
    ) { paddingValues ->
        AndroidView(
            factory = {
                webView.apply {
                    // The factory runs once when the AndroidView first enters composition, so the
                    // client is attached and the first URL is loaded a single time.
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            // Writing the state here recomposes WebViewScreen, which re-evaluates
                            // the BackHandler's enabled condition.
                            isLoading.value = true
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            // Clearing the flag on finish turns the handler back to depending only
                            // on canGoBack.
                            isLoading.value = false
                        }
                    }
                    // Because the load happens only in the factory, a later change of startUrl
                    // does not load the new address.
                    loadUrl(startUrl)
                }
            },
            modifier = Modifier.padding(paddingValues),
        )
    }
}


/**
 * Draws a 96dp transparent bar with a white pill-shaped chip at the left holding a close icon and
 * a "Reject" label.
 */
@Composable
fun AppBarIconRoundedSmallNoTitle() {

    // The outer 24dp start padding comes before clip and background so it stays outside the white
    // pill, while the 8dp/16dp padding after background pads the content inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .background(Color.Transparent),
    ) {

        // Rounded "Reject" button on the left side of the box
        Box(
            modifier = Modifier
                .padding(start = 24.dp)
                .height(40.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(Color.White)
                .padding(start = 8.dp, end = 16.dp)
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {

                }, // Ensure the button is clickable
            contentAlignment = Alignment.Center
        ) {
            // The row lays out the 24dp icon box, an 8dp gap, then the label, all centred
            // vertically in the 40dp chip.
            Row (
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ){
                // Icon on the left side of the row
                Box(
                    modifier = Modifier
                        .size(24.dp) // Define the size for the icon
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {

                        }, // Ensure the icon is clickable
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ds_close_small),
                        contentDescription = "Back",
                        tint = Color.Black
                    )
                }

                // This fixed gap separates the close icon from the "Reject" text.
                Spacer(modifier = Modifier.width(8.dp))

                Text(text = "Reject", color = Color.Black, fontSize = 16.sp)
            }

        }
    }
}

/**
 * Draws a 96dp transparent bar with two 40dp circular buttons at opposite ends, a white back-arrow
 * button on the left and a help button on the right using AppColors.helpIconBackground.
 */
@Composable
fun AppBarDuelIconRoundedSmallNoTitle() {

    // In each button, padding comes before size so the 24dp margin sits outside the circle, and
    // clip comes before background so the fill is drawn circular.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .background(Color.Transparent),
    ) {

        // Icon on the left side of the box
        Box(
            modifier = Modifier
                .padding(start = 24.dp)
                .size(40.dp) // Define the size for the icon
                .clip(CircleShape)
                .background(Color.White)
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {

                }, // Ensure the icon is clickable
            contentAlignment = Alignment.Center
        ) {
            // The icon is centred in the 40dp circle by the box's content alignment.
            Icon(
                painter = painterResource(id = R.drawable.ds_arrow_left_small),
                contentDescription = "Back",
                tint = Color.Black
            )
        }

        // Right icon or button on the right side of the box
        Box(
            modifier = Modifier
                .padding(end = 24.dp)
                .size(40.dp) // Define the size for the icon
                .clip(CircleShape)
                .background(AppColors.helpIconBackground)
                .align(Alignment.CenterEnd)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {

                }, // Ensure the icon is clickable
            contentAlignment = Alignment.Center
        ) {

            // Icon on the right side of the box
            Icon(
                painter = painterResource(id = R.drawable.ds_question_mark),
                contentDescription = "Help",
                tint = Color.Black
            )
        }
    }
}

/**
 * Draws a 96dp white bar with a back arrow at the left and a "Help" label at the right; isHelp
 * only sets the label's alpha, which changes drawing and not input, so with isHelp false the
 * label's clickable area still takes taps.
 */
@Composable
fun AppBarSmallNoTitle(
    isHelp: Boolean
)
{
    // Back icon on the left and "Help" label on the right
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .background(Color.White),
    ) {
        // A 48dp box with no background gives the arrow a larger tap area than the icon itself.
        Box(
            modifier = Modifier
                .padding(start = 4.dp)
                .size(48.dp) // Define the size for the icon
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {

                } // Ensure the icon is clickable
                .align(Alignment.CenterStart),
            contentAlignment = Alignment.Center
        ){
            // Icon on the left side of the box
            Icon(
                painter = painterResource(id = R.drawable.ds_arrow_left_small),
                contentDescription = "Back",
                tint = Color.Black
            )
        }

        // The "Help" label stays in the layout but is invisible when isHelp is false
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .height(48.dp)
                .padding(end = 16.dp)
                .alpha(if (isHelp) 1f else 0f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {

                },
        ) {
            // Within the 48dp-high box the text adds 8dp side and 12dp top and bottom padding,
            // while MyTypography.helpLabelStyle supplies the rest of its style.
            Text(text ="Help",color = Color.Black,
                fontSize = 16.sp,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                style = MyTypography.helpLabelStyle,
                )
        }
    }
}
