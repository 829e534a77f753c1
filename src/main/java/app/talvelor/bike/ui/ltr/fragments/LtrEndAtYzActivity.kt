/*
 * Shows a full-screen white prompt built from an EndAtYzPopupModel and an optional nearest
 * MapElement, both read from the launching intent. The prompt has a title, a subtitle, a looping
 * animation, a countdown to the model's end time, and close, extend and navigate actions. onCreate
 * must store the extras before getRemainingMillis runs, because both the countdown row and the
 * timer decision read popupModel. Extend and navigate return RESULT_OK with an Intent whose action
 * string tells the caller which one was chosen. Close finishes without a result, so the caller
 * gets Android's default RESULT_CANCELED.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.lease.models.EndAtYzPopupModel
import app.talvelor.bike.models.ltrjouneyModel.MapElement
import app.talvelor.bike.ui.theme.avenirFamily
import app.talvelor.bike.ui.theme.openSansFamily
import app.talvelor.bike.util.KotlinUtility.getParcelableExtraCompat
import app.talvelor.design.cards.theme.AppColors

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class LtrEndAtYzActivity : Hilt_LtrEndAtYzActivity() {

    /**
     * Null until onCreate reads the intent extras, and it stays null if the extra is absent; in
     * that case getRemainingMillis returns -1 and no countdown appears.
     */
    var popupModel: EndAtYzPopupModel? = null
    var nearestMapElement: MapElement? = null
    @Inject
    lateinit var consumerApplication: YuluConsumerApplication

    /**
     * Compose state that the expiry Text reads, so any write to it recomposes that Text; it shows
     * zeros until something updates it.
     */
    val countdownText = mutableStateOf("00:00:00")

    /**
     * Kept in a field so onDestroy can cancel it; it stays null when the end time has already
     * passed.
     */
    private var countDownTimer: LtrEndAtYzActivityStartCountDownTimerClosure? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        popupModel = intent?.getParcelableExtraCompat<EndAtYzPopupModel>("ARG_END_AT_YZ_POPUP_MODEL")
        nearestMapElement = intent?.getParcelableExtraCompat<MapElement>("ARG_NEAREST_MAP_ELEMENT")

        // setContent only schedules composition, so popupModel is already set by the time the
        // screen first reads it.
        setContent { LtrEndAtYzActivityOnCreateClosure(this).invoke() }

        val millisUntilEnd = getRemainingMillis()
        // getRemainingMillis returns either a positive value or -1, so this starts the timer only
        // while the end time is still in the future.
        if (millisUntilEnd >= 0) {
            countDownTimer = LtrEndAtYzActivityStartCountDownTimerClosure(millisUntilEnd, this)
            countDownTimer?.start()
        }
        YuluConsumerApplication.getInstance().logEventSafely("END_SUBSC")
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy and then cleared, so the timer does not keep running
        // against a finished activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    @Composable
    fun LtrEndAtYzPopupScreen(endAtYzPopupModel: EndAtYzPopupModel, nearestMapElement: MapElement?) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(16.dp, 24.dp, 16.dp, 20.dp)
        ) {
            Timber.e("Widthz: Box drawn")
            // Aligned to the Box's top end, so it overlays the Column rather than taking space in
            // it; tapping it logs an event and finishes with no result set.
            Image(
                painter = painterResource(R.drawable.ic_close_screen),
                contentDescription = "Close",
                modifier = Modifier
                    .clickable(
                        onClick = {
                            YuluConsumerApplication.getInstance().logEventSafely("END_SUBSC-CANCEL_CTA-BTN")
                            finish()
                        }
                    )
                    .padding(4.dp) // Apply padding to Image
                    .align(Alignment.TopEnd)
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Timber.e("Widthz: Column drawn")
                Spacer(modifier = Modifier.height(24.dp)) // Top spacing

                // Evaluated at composition time, so the row appears or disappears only when this
                // composable recomposes, not exactly at the end time.
                val remainingMillis = getRemainingMillis()
                if (remainingMillis > 0) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                    ) {
                        Timber.e("Widthz: Row drawn")
                        Text(
                            text = "Plan expires in: ",
                            fontFamily = openSansFamily,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = AppColors.textColorLight,
                        )
                        Text(
                            text = countdownText.value,
                            fontFamily = openSansFamily,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color.Red,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = endAtYzPopupModel.title ?: "",
                    fontFamily = avenirFamily,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    color = AppColors.textColorDark,
                )

                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = endAtYzPopupModel.subtitle ?: "",
                    fontFamily = openSansFamily,
                    fontSize = 14.sp,
                    color = AppColors.textColorLight
                )

                // Together with the weight(2f) spacer below, this splits the Column's free height
                // 1:2, so the animation sits in the upper third of the gap above the buttons.
                Spacer(modifier = Modifier.weight(1f))

                // The composition loads asynchronously and is null until it is ready, and
                // LottieAnimation draws nothing until then.
                val composition: LottieComposition? by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.lottie_navigate_to_yz)
                )

                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.align(Alignment.CenterHorizontally), // This needs to be a child of Column
                    isPlaying = true,
                    iterations = LottieConstants.IterateForever
                )

                Spacer(modifier = Modifier.weight(2f))

                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Timber.e("Widthz: Buttons Row drawn")
                    // Both buttons take weight 0.45f, so they share the row width equally after
                    // the 12dp spacer.
                    Button(
                        onClick = {
                            YuluConsumerApplication.getInstance().logEventSafely("END_SUBSC-EXTEND_CTA-BTN")
                            setResult(RESULT_OK, Intent("ACTION_EXTEND"))
                            finish()
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonColorBlack),
                        modifier = Modifier.weight(0.45f),
                    ) {
                        Text(text = "Extend Plan")
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    Button(
                        onClick = {
                            YuluConsumerApplication.getInstance().logEventSafely("END_SUBSC-NAVIGATE_CTA-BTN")
                            setResult(RESULT_OK, Intent("ACTION_NAVIGATE"))
                            finish()
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonColorBlue),
                        modifier = Modifier.weight(0.45f),
                    ) {
                        Text(
                            text = "Navigate",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = openSansFamily,
                            modifier = Modifier.padding(0.dp, 4.dp)
                        )
                        // The distance label is shown only when both the MapElement and its
                        // distance are non-null.
                        nearestMapElement?.distance?.let {
                            // The distance is scaled by 1000 and truncated toward zero, then
                            // labelled in metres; for example 1.2345 becomes "1234m" and 0.0004
                            // becomes "0m".
                            val distanceText = "${(it * 1000).toInt()}m"
                            Text(
                                text = distanceText,
                                fontFamily = openSansFamily,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.ExtraBold,
                                modifier = Modifier
                                    .padding(4.dp, 0.dp, 0.dp, 0.dp)
                                    .align(Alignment.Bottom) // Apply to Text
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the positive milliseconds left until popupModel.endTimestamp, or -1 when there is no
     * model or timestamp, or when the end is now or already past.
     */
    fun getRemainingMillis(): Long {
        val endTimestamp = popupModel?.endTimestamp
        return if (endTimestamp != null) {
            // endTimestamp is treated as seconds; for example, an end of 100 s with the clock at
            // 40,000 ms gives 100,000 - 40,000 = 60,000 ms.
            val endTimestampMs = endTimestamp * 1000
            (endTimestampMs - System.currentTimeMillis()).takeIf { it > 0 } ?: -1L
        } else {
            -1L
        }
    }

    companion object {
        @JvmField
        val defaultPopupModel = EndAtYzPopupModel(
            title = "Drop at a Yulu Centre.\nAvoid penalty of Rs 100.",
            subtitle = "Extend now. Get a discount of 20%",
            endTimestamp = 1708088788L
        )
    }
}
