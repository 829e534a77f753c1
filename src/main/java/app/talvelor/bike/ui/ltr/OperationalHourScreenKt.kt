/*
 * Shows a full-screen notice for when the rental service is outside its operating hours: a looping
 * Lottie animation, a title, an HTML subtitle and one call-to-action button, with all text taken
 * from the OutsideOperationalHoursData passed in. The screen acts on its host Activity directly. A
 * system back press returns RESULT_OK with an "ACTION" extra of "close" and finishes the Activity.
 * The button either opens MapWithJourneyActivity and finishes, or re-dispatches a back press so it
 * ends the same way. Every button tap also logs one analytics event.
 */
package app.talvelor.bike.ui.ltr

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.ltrPlans.OutsideOperationalHoursData
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.avenirFamily
import app.talvelor.bike.ui.theme.openSansFamily

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun OperationalHourScreen(
    modifier: Modifier = Modifier,
    outSideOperationalHoursData: OutsideOperationalHoursData) {
    // The composition is remembered across recompositions, so the raw "closed" resource is loaded
    // once while this screen stays composed.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.closed))

    // The cast throws ClassCastException unless the screen is hosted in a ComponentActivity, which
    // it needs for setResult, finish and the back dispatcher.
    val localContext = LocalContext.current as ComponentActivity
    val application = YuluConsumerApplication.getInstance()

    // Handle back press
    androidx.activity.compose.BackHandler {
        // Send result back to the calling Activity
        val resultIntent = Intent().apply {
            putExtra("ACTION", "close")
        }
        localContext.setResult(Activity.RESULT_OK, resultIntent)
        localContext.finish()
    }

    Column(
        modifier = modifier
            .background(color = AppColors.background)
            .fillMaxSize()
            .padding(all = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The fixed spacers (130dp here, 76dp below) and the 16dp padding are laid out first. The
        // two weight(0.5f) children then split the remaining height equally.
        Spacer(modifier = Modifier.height(130.dp))

        // Image Section 1
        Box(
            modifier = Modifier
                .size(200.dp)
                .weight(0.5f),
            contentAlignment = Alignment.Center)
        {
          // Loops forever while the screen is shown.
          LottieAnimation(
                  composition = lottieComposition,
                  modifier = Modifier.size(200.dp),
                  iterations = LottieConstants.IterateForever
              )
        }

        // Text Section 1
        Spacer(modifier = Modifier.height(76.dp))
        Column(
            modifier = Modifier.weight(0.5f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = outSideOperationalHoursData.title,
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
                fontFamily = avenirFamily,
            )

            Spacer(modifier = Modifier.height(8.dp))
            // A platform TextView is used because the subtitle is HTML, parsed into styled spans
            // with FROM_HTML_MODE_LEGACY. The update block re-applies the text and the 14sp size
            // whenever it reruns.
            AndroidView(
                factory = { context ->
                    android.widget.TextView(context)
                },
                update = { textView ->
                    val htmlText = outSideOperationalHoursData.subtitle
                    textView.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    textView.textSize = 14f
                },
            )

            // Takes the leftover height of the lower column, which pushes the button towards its
            // bottom, above the final 36dp spacer.
            Spacer(modifier = Modifier.weight(1f))

            // A ctaAction that matches neither branch only logs the event. The event is logged
            // after either branch, even after finish(), because finish() does not stop the running
            // lambda.
            Button(onClick = {
                val ctaAction = outSideOperationalHoursData.ctaAction
                if (ctaAction == ButtonActions.DISMISS.action) {
                    // Opens the map screen and finishes this one, so this screen leaves the back
                    // stack without setting a result.
                    localContext.startActivity(
                        Intent(
                            localContext,
                            MapWithJourneyActivity::class.java,
                        )
                    )
                    localContext.finish()
                }
                else if (ctaAction == ButtonActions.VIEW_PLANS.action) {
                    // Goes through the Activity's back dispatcher, which reaches the BackHandler
                    // above when it is the most recently added enabled callback. The caller then
                    // gets the same "close" result as a system back press.
                    localContext.onBackPressedDispatcher.onBackPressed()
                }

                application.logEvent("RENTALS-SERVICE-CLOSED_GOT-IT_CTA-BTN")
            }, colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.buttonPrimary,
                contentColor = AppColors.background
            ),
                modifier = Modifier
                    .width(width = 220.dp)
                    .height(height = 48.dp),
            ) {
                Text(
                    text = outSideOperationalHoursData.ctaText,
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight.W600
                )
            }

            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}
