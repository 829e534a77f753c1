/*
 * Shows a full-screen offline notice: a dinosaur image at the bottom of a gradient upper half, and
 * a title, a subtitle and a "Try again" button in a white lower half. Tapping the image or the
 * button swaps the drawable, plays a short sound through one shared SoundPool and fires a
 * long-press haptic. Each then posts a main-looper callback that puts the default drawable back
 * after a delay. The image uses the server-down clip's measured length as its delay, and the
 * button uses a fixed 400 ms. The drawable id and the pool are remembered, so they survive
 * recomposition.
 */
package app.talvelor.bike.ui.dashboard.screens

import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.talvelor.bike.R
import app.talvelor.design.designSystem.UiDesignHelper
import app.talvelor.design.designSystem.UiDesignHelper.gradientBackground
import app.talvelor.design.designSystem.UiDesignHelper.toFontFamily
import app.talvelor.design.designSystem.UiDesignHelper.toFontWeight
import app.talvelor.design.designSystem.UiDesignHelper.toSp

/**
 * The caller's onClick runs only from the button, never from the image tap; the title and subtitle
 * defaults apply when no text is passed.
 */
@Composable
fun NoInternetScreen(
    title: String = "No internet",
    subtitle: String = "Please check your connection.",
    onClick: () -> Unit
) {
    val context = LocalContext.current

    // Holds a drawable resource id rather than a painter, so the click handlers can compare it
    // with R.drawable.no_internet_dino to decide which way to toggle.
    var currentImage by remember { mutableIntStateOf(R.drawable.no_internet_dino) }
    // With setMaxStreams(1), at most one of the two sounds plays at a time.
    val soundPool = remember { SoundPool.Builder().setMaxStreams(1).build() }

    // play below takes these sample ids; both samples are loaded with priority 1.
    val serverDownSoundId = soundPool.load(context, R.raw.server_down_sound, 1)
    val dinoJumpSoundId = soundPool.load(context, R.raw.jump_sound, 1)

    // MediaPlayer is used only to read the clip length in milliseconds and is released at once;
    // remember keeps this to one measurement while the screen stays composed.
    val soundDurationServerDown = remember {
        MediaPlayer.create(context, R.raw.server_down_sound).run {
            val duration = duration.toLong()
            release()
            duration
        }
    }

    // The jump pose stays up 400 ms, unrelated to the length of jump_sound.
    val soundDurationDinoJump = remember { 400L }
    val gradients = UiDesignHelper.getGradient(UiDesignHelper.GradientType.TERTIARY_GRADIENT.value)

    // Empty handler: back presses are swallowed while this screen is shown
    BackHandler {
    }

    val haptic = LocalHapticFeedback.current

    // PRIMARY gives the heading and button text colours; SECONDARY gives the subtitle colour and
    // the button's container.
    val types = UiDesignHelper.Types.PRIMARY
    val typesSecondary = UiDesignHelper.Types.SECONDARY
    val size = UiDesignHelper.Size.MEDIUM

    // Both child columns have weight 1f, so each takes half the height; on an 800 dp screen each
    // gets 400 dp, and the image meets the title near the middle.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .gradientBackground(
                    colors = gradients.colors,
                    direction = gradients.direction
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // indication = null with its own interaction source means the tap shows no ripple;
            // feedback comes only from the image swap, the sound and the haptic.
            Image(
                modifier = Modifier
                    .size(200.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            currentImage = if (currentImage == R.drawable.no_internet_dino) {
                                // From the default picture, a tap shows this frame; from any other
                                // picture, a tap goes straight back to the default.
                                R.drawable.server_down_dino_9
                            } else {
                                R.drawable.no_internet_dino
                            }

                            soundPool.play(serverDownSoundId, 1f, 1f, 1, 0, 1f)
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)

                            Handler(Looper.getMainLooper()).postDelayed({
                                // No posted callback is ever cancelled, so with quick repeated
                                // taps an earlier callback can reset the picture before the latest
                                // delay runs out.
                                currentImage = R.drawable.no_internet_dino
                            }, soundDurationServerDown)
                        }
                    ),

                painter = painterResource(id = currentImage),
                contentDescription = "No internet"
            )
        }


        // Alignment.Start is overridden per child: each Text and the Button align themselves to
        // the centre.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = UiDesignHelper.getColor(UiDesignHelper.getContent(types.value)),
                fontSize = UiDesignHelper.toSp(UiDesignHelper.getHeading(size.value).fontSize),
                fontWeight = UiDesignHelper.toFontWeight(UiDesignHelper.getHeading(size.value).fontWeight),
                fontFamily = UiDesignHelper.toFontFamily(UiDesignHelper.getHeading(size.value).fontFamily),
                lineHeight = UiDesignHelper.toSp(UiDesignHelper.getHeading(size.value).lineHeight)
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = subtitle,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = UiDesignHelper.getColor(UiDesignHelper.getContent(typesSecondary.value)),
                fontSize = UiDesignHelper.toSp(UiDesignHelper.getBody(size.value).fontSize),
                fontWeight = UiDesignHelper.toFontWeight(UiDesignHelper.getBody(size.value).fontWeight),
                fontFamily = UiDesignHelper.toFontFamily(UiDesignHelper.getBody(size.value).fontFamily),
                lineHeight = UiDesignHelper.toSp(UiDesignHelper.getBody(size.value).lineHeight)
            )

            Spacer(modifier = Modifier.height(48.dp))

            // onClick() runs before the picture swap, so the caller's retry begins while the jump
            // animation is still playing.
            Button(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = {
                    onClick()
                    currentImage = if (currentImage == R.drawable.no_internet_dino) {
                        // Same toggle as the image tap, but with the jump frame and the shorter
                        // 400 ms reset.
                        R.drawable.dino2
                    } else {
                        R.drawable.no_internet_dino
                    }
                    soundPool.play(dinoJumpSoundId, 1f, 1f, 1, 0, 1f)
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)

                    Handler(Looper.getMainLooper()).postDelayed({
                        currentImage = R.drawable.no_internet_dino
                    }, soundDurationDinoJump)
                },
                enabled = true,
                colors = ButtonDefaults.buttonColors(
                    containerColor = UiDesignHelper.getColor(UiDesignHelper.getSurface(typesSecondary.value)),
                    contentColor = UiDesignHelper.getColor(UiDesignHelper.getContent(types.value)),

                    ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The button's contentPadding is zero, so this 16 dp padding alone sets the space
                // around the label.
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = "Try again"
                )
            }
        }
    }

}

/**
 * Renders the screen with its default texts and a no-op click; the modifier parameter is not
 * passed on.
 */
@Preview(showBackground = true)
@Composable
fun ServerDownOrNoInternetScreenPreview(modifier: Modifier = Modifier) {
    NoInternetScreen(onClick = {})
}
