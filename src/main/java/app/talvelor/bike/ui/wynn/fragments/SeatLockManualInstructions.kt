/*
 * Draws a two-step help screen for resetting a seat lock by hand, using Jetpack Compose.
 * SeatLockManualInstructionsScreen wraps the content in a Scaffold. It hands the back callback to
 * a top-bar object, and the continue callback plus the Scaffold's inner padding to a content
 * object; each object is built and invoked in place. SeatLockManualInstructionsContent stacks an
 * icon, a title and two numbered steps, whose badges come from Pointer. A Continue button sits at
 * the bottom and calls onContinueClick. The functions here hold no state of their own.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R

/**
 * The caller's modifier is the base of the column, so the height the caller allows decides how
 * much room the weighted spacer below can take.
 */
@Composable
fun SeatLockManualInstructionsContent(
    modifier: Modifier = Modifier,
    onContinueClick: () -> Unit
) {
    // Padding follows the caller's modifier, so it insets the content within whatever size the
    // caller set. In the icon, padding comes after background, so the grey 56 dp circle stays full
    // size while the glyph gets 56 − 2×16 = 24 dp.
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 38.75.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {

        // Icon with circular background
        Icon(
            painter = painterResource(id = R.drawable.ic_seat_unlock),
            contentDescription = null,
            modifier = Modifier
                .width(56.dp)
                .height(56.dp)
                .background(
                    color = Color(0xFFF2F3F5),
                    shape = RoundedCornerShape(40.dp)
                )
                .padding(16.dp)
        )

        // Title
        Text(
            text = stringResource(id = R.string.need_help_reset_lock),
            style = TextStyle(
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontFamily = FontFamily(Font(R.font.open_sans_regular)),
                fontWeight = FontWeight(600),
                color = Color(0xFF1D1D1D),
            ),
            modifier = Modifier.padding(top = 16.dp)

        )

        Spacer(modifier = Modifier.height(36.dp))

        // Step 1
        Pointer(stringResource(R.string._1))
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.tap_on_continue_to_reset_lock),
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontFamily = FontFamily(Font(R.font.open_sans_regular)),
                fontWeight = FontWeight(400),
                color = Color(0xFF222222),
            )
        )

        Spacer(modifier = Modifier.height(36.dp))

        // Step 2
        Pointer(stringResource(R.string._2))
        // Step 2 leaves 20 dp under its badge, where step 1 leaves 16 dp.
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = R.string.lastly_push_seat_down),
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontFamily = FontFamily(Font(R.font.open_sans_regular)),
                fontWeight = FontWeight(400),
                color = Color(0xFF222222),
            )
        )

        // In the Column's scope, weight(1f) makes this spacer take the height left after the fixed
        // items, which pushes the button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        // Button
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The button is fixed at 180 × 40 dp and centred by the full-width Box, so it does not
            // stretch with the screen.
            Button(
                onClick = { onContinueClick() },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF277DF1)),
                modifier = Modifier
                    .width(180.dp)
                    .height(40.dp)
            ) {
                continueTextComposable()
            }
        }
    }
}

/**
 * Draws a step number in a round badge. A 100 dp corner radius is more than half of the 28 dp
 * side, so both the border and the white fill come out as a circle. The uneven padding leaves 28 −
 * 10 − 9 = 9 dp by 28 − 4 − 4 = 20 dp for the text, which is room for one digit.
 */
@Composable
fun Pointer(text: String) {
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = Color(0xFF222222),
                shape = RoundedCornerShape(100.dp)
            )
            .width(28.dp)
            .height(28.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(100.dp)
            )
            .padding(start = 10.dp, top = 4.dp, end = 9.dp, bottom = 4.dp)
    ) {
        // Uses the default text style, unlike the explicitly styled step text in the content.
        Text(
            text = text,
        )
    }
}

@Composable
@Preview
fun SeatLockManualInstructionsScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onContinueClick: () -> Unit = {}
) {
    // Each closure object is built on every run of its slot lambda and invoked at once. The
    // content object receives the Scaffold's inner PaddingValues as it.
    Scaffold(
        topBar = { SeatLockManualInstructionsSeatLockManualInstructionsScreenClosure3(onBackClick).invoke() },
        content = { SeatLockManualInstructionsSeatLockManualInstructionsScreenClosure4(modifier, onContinueClick).invoke(it) }
    )
}

/** The label of the instructions' Continue button: white, medium weight. */
@Composable
private fun continueTextComposable() {
    Text(
        text = "Continue",
        color = Color.White,
        fontWeight = FontWeight.Medium
    )
}
