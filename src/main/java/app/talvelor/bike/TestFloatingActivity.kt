/*
 * Shows a full-screen battery-swap offer built from the notification data that the swap view model
 * exposes. The activity hosts BatteryScreen, which copies the stored reservation id into the view
 * model and draws FinalCompose only once notificationData holds a value. FinalCompose splits the
 * notification title into a label and a highlighted part, and gives the user two ways out. Booking
 * calls startBatterySwap, opens ParseDeepLinkActivity with the rentalsWithBatterySwap deep link,
 * cancels notification 100 and finishes. Closing only relaunches through that deep link when this
 * activity is the root of its task.
 */
package app.talvelor.bike

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.models.notification.NotificationTokenResponse
import app.talvelor.bike.ui.ltr.viewModels.SwapStationViewModel
import app.talvelor.bike.ui.splash.ParseDeepLinkActivity
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.bike.util.LocalStorage
import app.talvelor.design.cards.theme.AppColors
import app.talvelor.design.cards.theme.YuluTheme
import androidx.compose.ui.tooling.preview.Preview

/**
 * A floating screen over the app for a battery-swap offer at a Y-Max station: BatteryScreen shows
 * the offer that SwapStationViewModel holds and books the swap.
 */
class TestFloatingActivity : Hilt_TestFloatingActivity() {
    /**
     * viewModels() creates the view model lazily and scopes it to this activity, so it outlives
     * configuration changes and every recomposition receives the same instance.
     */
    private val swapViewModel: SwapStationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            YuluTheme {
                BatteryScreen(swapViewModel)
            }
        }
    }
}

@Composable
fun BatteryScreen(swapViewModel: SwapStationViewModel? = null) {
    // With no view model, which is the default, the screen draws nothing.
    if (swapViewModel != null) {
        // Each new value from the view model triggers a recomposition of this screen.
        val notificationData = swapViewModel.notificationData.collectAsState()

        // The context is used to read RESERVATION_ID from the registration preferences on every
        // recomposition, and 0 is written into the view model when nothing is stored.
        val mContext = LocalContext.current

        /// get res id
        swapViewModel.reservationId =
            LocalStorage.getInstance(mContext).regPrefs.getInt("RESERVATION_ID", 0)

        // Until the view model publishes notification data, nothing is drawn.
        notificationData.value?.let { data ->
            FinalCompose(data, swapViewModel)
        }
    }
}

@Composable
fun FinalCompose(notificationData: NotificationTokenResponse, swapViewModel: SwapStationViewModel?) {
    val title = remember { mutableStateOf("") }
    val subTitle = remember { mutableStateOf("") }
    // The notification title holds "title:subtitle"
    val titleParts = notificationData.title?.split(":")
    // split cuts at every colon, and element 0 always exists. So "Swap ready:Low battery:now"
    // gives the title "Swap ready" and the subtitle "Low battery", and drops "now". With no colon
    // only the subtitle falls back to its default, and with a null title both do.
    title.value = titleParts?.get(0) ?: "".trim()
    subTitle.value = titleParts?.getOrNull(1) ?: "".trim()

    // Get the current context
    val context = LocalContext.current as TestFloatingActivity
    // Because of the hard cast above, FinalCompose can only run inside TestFloatingActivity; any
    // other host throws ClassCastException.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(top = 30.dp)
    ) {
        // LocalContext can only be read during composition, not inside onClick lambdas, so both
        // values are captured here. The safe cast means finish() is skipped if the host is not an
        // Activity.
        val activity = (LocalContext.current as? Activity)
        val notificationContext: Context = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.padding(start = 16.dp),
                painter = painterResource(id = R.drawable.yulu_icon), contentDescription = "Y-Max Station"
            )
            // When this activity is the root of its task, finishing alone would close the task. It
            // therefore starts ParseDeepLinkActivity before finishing; otherwise finishing returns
            // to the activity underneath.
            IconButton(modifier = Modifier.padding(end = 16.dp), onClick = {
                if (context.isTaskRoot){
                    val intent = Intent(context, ParseDeepLinkActivity::class.java).apply {
                        putExtra("deepLink", "rentalsWithBatterySwap")
                    }
                    context.startActivity(intent)
                    activity?.finish()
                }
                else{
                    activity?.finish()
                }
            }) { Icon(Icons.Filled.Close, contentDescription = "recommended icon") }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            // The colon is put back with a following space, so the parts above render as "Swap
            // ready: " followed by "Low battery" in the error colour.
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                text = buildAnnotatedString {
                    append(title.value)
                    append(": ")
                    withStyle(style = SpanStyle(color = AppColors.toastError)) {
                        append(subTitle.value)
                    }
                },
                fontSize = 14.sp,
                style = MyTypography.avenirMediumStyle)
            // This line shows the notification's separate subtitle field, not the part parsed out
            // of the title.
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 24.dp),
                text = notificationData.subtitle,
                color = AppColors.textColorDark,
                fontSize = 20.sp,
                style = MyTypography.avenirHeavyStyle,
                fontWeight = FontWeight.Bold)
        }

        // This spacer and the one below it have equal weights, so they share the leftover height
        // evenly and keep the station image centred between the header and the button.
        Spacer(modifier = Modifier.weight(1f, true))

        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier
                    .size(188.dp, 188.dp)
                    .align(Alignment.Center),
                painter = painterResource(id = R.drawable.ymax_satation), contentDescription = "Y-Max Station"
            )
        }

        Spacer(modifier = Modifier.weight(1f, true))

        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
        ) {
            // The click runs these steps in order: it requests the swap, opens the deep-link
            // screen, cancels notification 100, then finishes. If the view model is null, the swap
            // request is skipped but navigation still happens.
            Button(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(180.dp)
                    .padding(bottom = 40.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.textColorDark,
                    contentColor = Color.Transparent
                ),
                onClick = {
                    swapViewModel?.startBatterySwap(
                        stationId = notificationData.ymaxId,
                        selectedAssetId = notificationData.bikeName,
                        toastType = 3,
                        fromNotification = true,
                    )

                    val intent = Intent(context, ParseDeepLinkActivity::class.java).apply {
                        // This is the same deep link the close button uses, but it is started
                        // whether or not this activity is the task root.
                        putExtra("deepLink", "rentalsWithBatterySwap")
                    }
                    context.startActivity(intent)

                    val notificationManager = notificationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(100)

                    activity?.finish()
                }
            ){
                Text(text = "Book Battery Swap",
                    fontSize = 16.sp,
                    color = AppColors.buttonTextColor,
                    fontFamily = MyTypography.avenirMediumFontFamily
                )
            }
        }
    }
}

@Preview
@Composable
fun GreetingPreview() {
    YuluTheme {
    }
}
