/*
 * Renders a small clickable card showing a 36dp image above a text label, with an optional tag
 * overlaid on its top-right corner, plus two previews that lay four such cards out in a two-by-two
 * grid. YuluSmallCard wraps a Card in a Box so the tag can be aligned against the Box rather than
 * inside the card's own content. The Card's 16dp top padding inside the Box leaves a gap above the
 * card surface, and a TopEnd tag starts in that gap. Every tap passes through a remembered guard
 * that drops further taps for one second after an accepted one. All colors and text styles are
 * looked up through UiDesignHelper.
 */
package app.talvelor.design.yulucards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.talvelor.design.R
import app.talvelor.design.designSystem.UiDesignHelper
import app.talvelor.design.tags.ActiveTag

/**
 * Preview of the grid with the tag shown on the top-left card.
 */
@Preview
@Composable
private fun FourCards1(){
    // Each half takes weight 1f, so the halves split what remains after the 24dp side padding and
    // the 24dp middle spacer. For example, on a 360dp-wide screen, 360 - 48 - 24 = 288, so each
    // half gets 144dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side (2 small cards)
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start, // Align cards to the left
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This is the only card in this preview with showTag set, so it is the only one
                // that draws an ActiveTag.
                YuluSmallCard(
                    title = "Quick Ride", imageUrl =
                    "https://media.example/card_background.png" ,
                    showTag = true,
                    tagText = "Live"
                )
                // The next card adds its own 16dp top padding, so the visible gap between the two
                // card surfaces is 8 + 16 = 24dp.
                Spacer(modifier = Modifier.height(8.dp)) // Space between cards
                // showTag defaults to false here, so the null default of tagText is never used.
                YuluSmallCard(
                    title = "Wynn", imageUrl =
                    "https://media.example/card_background.png"
                )
            }
        }

        Spacer(modifier = Modifier.width(24.dp)) // Space between right and left side

        // Right side (2 small cards)
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start, // Align cards to the left
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                YuluSmallCard(
                    title = "Rental", imageUrl =
                    "https://media.example/card_background.png"
                )
                Spacer(modifier = Modifier.height(8.dp)) // Space between cards
                YuluSmallCard(
                    title = "Hourly Rides", imageUrl =
                    "https://media.example/card_background.png"
                )
            }
        }
    }
}
/**
 * Uses the same layout as FourCards1, but the tag moves to the bottom-right card, so the two
 * previews together show the tag in opposite corners.
 */
@Preview
@Composable
private fun FourCards2(){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side (2 small cards)
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start, // Align cards to the left
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                YuluSmallCard(
                    title = "Quick Ride", imageUrl =
                    "https://media.example/card_background.png"
                )
                Spacer(modifier = Modifier.height(8.dp)) // Space between cards
                YuluSmallCard(
                    title = "Wynn", imageUrl =
                    "https://media.example/card_background.png"
                )
            }
        }

        Spacer(modifier = Modifier.width(24.dp)) // Space between right and left side

        // Right side (2 small cards)
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start, // Align cards to the left
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                YuluSmallCard(
                    title = "Rental", imageUrl =
                    "https://media.example/card_background.png"
                )
                Spacer(modifier = Modifier.height(8.dp)) // Space between cards
                YuluSmallCard(
                    title = "Hourly Rides", imageUrl =
                    "https://media.example/card_background.png",
                    showTag = true,
                    tagText = "Live"
                )
            }
        }
    }
}

/**
 * The caller's modifier reaches only the outer Box, not the Card. The title serves both as the
 * visible label and as the image's content description. onClick defaults to a no-op, so a card
 * without a handler still runs the click guard.
 */
@Composable
fun YuluSmallCard(
    modifier: Modifier = Modifier,
    title: String="Title",
    imageUrl: String? = null ,// If null or empty, fallback image will be used
    showTag: Boolean=false,
    tagText: String? =null,
    onClick: () -> Unit = {}
) {
    // Guards against repeated clicks until re-enabled
    var isClickable by remember { mutableStateOf(true) }
    // This source is handed to clickable together with a null indication, so presses show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Keying remember on onClick rebuilds the lambda when the caller passes a different handler.
    // Because the lambda reads isClickable through the state delegate, it always sees the current
    // value.
    val action = remember(onClick) {
        {
            // For example, a tap at 0s runs onClick and clears the flag; a tap at 0.4s is dropped;
            // a tap after the 1s delay completes runs again.
            if (isClickable) {
                isClickable = false // Disable click
                onClick() // Execute the action
                // Re-enabling is posted to the main dispatcher one second later, so the flag
                // stays false long enough that a quick second tap is dropped.
                // The scope is created per click and never cancelled.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000L)
                    isClickable = true // Re-enable click
                }
            }
        }
    }
    Box(
        modifier = modifier
    ) {
    // enabled follows the same flag, so clickable itself also stops reacting while the guard is
    // down, on top of the check inside action.
    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null, // Disable the ripple effect
                enabled = isClickable, // Consistently match with actual clickability
                onClick = action // Attach guarded click logic
            ),
        colors = CardDefaults.cardColors(
            containerColor = UiDesignHelper.getColor(UiDesignHelper.getSurface(UiDesignHelper.Types.SECONDARY.value))
        )
    ) {
        // Only start, top and bottom padding are set, so long titles can run to the card's right
        // edge. spacedBy puts 8dp between the image and the text.
        Column(
            modifier = Modifier.padding(start = 24.dp, top= 16.dp,bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // isNullOrEmpty treats both null and "" as missing and shows the bundled drawable. Any
            // other string, even an unreachable URL, is handed to AsyncImage as is.
            AsyncImage(
                model = if (imageUrl.isNullOrEmpty()) R.drawable.blue_miracle else imageUrl,
                contentDescription = title,
                modifier = Modifier.size(36.dp),
                contentScale = ContentScale.Crop
            )

            // Size, weight, family and line height all come from the same MEDIUM label entry, so
            // changing that entry restyles every card title together.
            Text(
                text = title,
                modifier = Modifier,
                color = UiDesignHelper.getColor(UiDesignHelper.getContent(UiDesignHelper.Types.PRIMARY.value)),
                fontSize = UiDesignHelper.toSp(UiDesignHelper.getLabel(UiDesignHelper.Size.MEDIUM.value).fontSize),
                fontWeight = UiDesignHelper.toFontWeight(UiDesignHelper.getLabel(UiDesignHelper.Size.MEDIUM.value).fontWeight),
                fontFamily = UiDesignHelper.toFontFamily(UiDesignHelper.getLabel(UiDesignHelper.Size.MEDIUM.value).fontFamily),
                lineHeight = UiDesignHelper.toSp(UiDesignHelper.getLabel(UiDesignHelper.Size.MEDIUM.value).lineHeight)
            )
        }
    }
    // Because it is declared after the Card, the tag draws on top of it. tagText is passed through
    // unchanged and may be null.
    if (showTag) ActiveTag(Modifier.align(Alignment.TopEnd),tagText)
    }
}
