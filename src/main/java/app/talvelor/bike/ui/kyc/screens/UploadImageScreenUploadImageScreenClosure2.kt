/*
 * Draws a Material 3 top app bar with a white background for the image upload screen. The title
 * shows groupTitle, or "Government Id" when groupTitle is null. A back arrow calls onBackClicked,
 * and when showSkip is true a "Skip" label calls onSkipClicked. Both callbacks receive the context
 * captured at construction, so the instance has to be built with the context those callbacks
 * expect.
 */
package app.talvelor.bike.ui.kyc.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors

// Top bar with the group title, a back arrow and an optional "Skip" action.
@OptIn(ExperimentalMaterial3Api::class)
internal class UploadImageScreenUploadImageScreenClosure2(
    private val groupTitle: String?,
    private val onBackClicked: (Context) -> Unit,
    private val context: Context,
    private val showSkip: Boolean,
    private val onSkipClicked: (Context) -> Unit,
) : @Composable () -> Unit {
    /**
     * Must run during composition, because the body calls remember and painterResource.
     */
    @Composable
    public operator override fun invoke() {
        // This is created on each invocation and passed as colors at the end of the call. Only the
        // container color is set; the other colors keep their defaults.
        val colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.white);
        TopAppBar(
            title = {
                Text(
                    text = groupTitle ?: "Government Id",
                    fontSize = 18.sp,
                    style = MyTypography.avenirHeavyStyle,
                );
            },
            navigationIcon = {
                val backModifier: Modifier = Modifier
                    .padding(14.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onBackClicked(context) };
                Icon(
                    painter = painterResource(R.drawable.ic_back_arrow_new),
                    contentDescription = null,
                    modifier = backModifier,
                );
            },
            actions = {
                if (showSkip) {
                    // The remembered MutableInteractionSource stays the same across
                    // recompositions, and indication = null means a tap shows no ripple. The back
                    // arrow uses the same pattern, with 14 dp padding on every side.
                    val skipModifier: Modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { onSkipClicked(context) };
                    // Appears only when showSkip is true. The text is 12 sp, medium weight and in
                    // buttonColorBlue, and 16 dp of end padding keeps it away from the bar's edge.
                    Text(
                        text = "Skip",
                        modifier = skipModifier,
                        color = AppColors.buttonColorBlue,
                        fontSize = 12.sp,
                        style = MyTypography.openSansMediumStyle,
                    );
                }
            },
            colors = colors,
        );
    }
}
