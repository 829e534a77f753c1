/*
 * Builds design-system card layouts: a medium card with an image, a title, a subtitle and an
 * optional corner tag, plus three fixed rows that pair one medium card with two stacked
 * YuluSmallCard calls. The rows only supply hard-coded titles, prices and image addresses, and
 * YuluMediumCard turns these into a Card whose colours and text styles all come from
 * UiDesignHelper lookups. Each tap goes through a remembered flag that blocks further taps for one
 * second. The tag is drawn in the same Box as the card, so it can overlap the card's top edge.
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
import androidx.compose.ui.unit.dp
import app.talvelor.design.R
import app.talvelor.design.designSystem.UiDesignHelper
import app.talvelor.design.tags.ActiveTag
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

/**
 * Puts a medium card with a Live tag on the left and two untagged small cards stacked in a Column
 * on the right.
 */
@Composable
fun ThreeCards1(
    modifier: Modifier = Modifier
) {
    // The outer Row pads every side by 24dp and centres both halves vertically, so the shorter
    // half sits midway against the taller one.
    Row (modifier = Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
        // Each inner Row chains the caller's modifier with weight(1f), so the two halves split the
        // remaining width equally; in a 360dp parent that is (360 - 48 - 24) / 2 = 144dp each.
        Row (modifier = modifier.weight(1f)) {
            YuluMediumCard(
                title = "Quick ride",
                subtitle = "₹2.5/min",
                imageUrl = "https://images.example/card_background.png",
                showTag = true,
                tagText = "Live"
            )
        }
        Spacer(modifier = Modifier.width(24.dp))
        Row (modifier = modifier.weight(1f)) {
            Column {
                YuluSmallCard(
                    title = "Wynn",
                    imageUrl = "https://images.example/card_background.png",
                    showTag = false
                )
                Spacer(modifier = Modifier.height(8.dp))
                YuluSmallCard(
                    title = "Hourly Rides",
                    imageUrl = "https://images.example/card_background.png",
                    showTag = false
                )
            }

        }
    }
}

/**
 * Same layout as ThreeCards1, except the medium card has no tag and the tag moves to the lower
 * small card.
 */
@Composable
fun ThreeCards2(
    modifier: Modifier = Modifier
) {
    Row (modifier = Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
        Row (modifier = modifier.weight(1f)) {
            YuluMediumCard(
                title = "Quick ride",
                subtitle = "₹2.5/min",
                imageUrl = "https://images.example/card_background.png",
                showTag = false
            )
        }
        Spacer(modifier = Modifier.width(24.dp))
        Row (modifier = modifier.weight(1f)) {
            Column {
                YuluSmallCard(
                    title = "Wynn",
                    imageUrl = "https://images.example/card_background.png",
                    showTag = false
                )
                Spacer(modifier = Modifier.height(8.dp))
                YuluSmallCard(
                    title = "Hourly Rides",
                    imageUrl = "https://images.example/card_background.png",
                    showTag = true
                )
            }

        }
    }
}

/**
 * A variant with no tags at all, where weight(1f) is passed straight to YuluMediumCard and lands
 * on its outer Box instead of on a wrapping Row.
 */
@Composable
fun ThreeCards3(
    modifier: Modifier = Modifier
) {
    Row (modifier = Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
        YuluMediumCard(
            modifier = Modifier.weight(1f),
            title = "Quick ride",
            subtitle = "₹2.5/min",
            imageUrl = "https://images.example/card_background.png",
            showTag = false
        )
        Spacer(modifier = Modifier.width(24.dp))
        Row (modifier = modifier.weight(1f)) {
            Column {
                YuluSmallCard(
                    title = "Wynn",
                    imageUrl = "https://images.example/card_background.png",
                    showTag = false
                )
                Spacer(modifier = Modifier.height(8.dp))
                YuluSmallCard(
                    title = "Hourly Rides",
                    imageUrl = "https://images.example/card_background.png",
                    showTag = false
                )
            }

        }
    }
}

/**
 * imageUrl has no default and must be passed, but null is accepted and replaced by a bundled
 * drawable.
 */
@Composable
fun YuluMediumCard(
    modifier: Modifier = Modifier,
    title: String = "Title",
    subtitle: String = "₹2.5/min",
    imageUrl: String?,
    showTag: Boolean = false,
    tagText: String? = null,
    onClick: () -> Unit = {}
) {

    // Remembered per card instance so it survives recomposition; it feeds both the clickable's
    // enabled flag and the check inside onClick.
    var isClickable by remember { mutableStateOf(true) }

    Box(modifier = modifier) {
        // Remembered so recompositions reuse one source; with indication set to null, presses on
        // it draw no visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        // The 16dp top padding pushes the card down inside the Box, so the tag aligned to the
        // Box's top-end corner starts 16dp above the card's top edge.
        Card(
            modifier = Modifier
                .padding(top = 16.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null, // removes ripple
                    enabled = isClickable,
                    onClick = {
                        // ignore repeated taps until the click is re-enabled
                        if (isClickable) {
                            isClickable = false
                            onClick()

                            // The flag is cleared before onClick runs, so a tap that arrives while
                            // the handler is still running is ignored. It is set back to true one
                            // second later in a coroutine posted to the main dispatcher, so a
                            // quick second tap is dropped too.
                            CoroutineScope(Dispatchers.Main).launch {
                                // Example: taps at 0 ms and 400 ms run onClick once, and a tap at
                                // 1000 ms or later runs it again.
                                delay(1000L)
                                // Writing this state triggers recomposition, which turns the
                                // clickable back on through enabled = isClickable.
                                isClickable = true
                            }
                        }
                    }
                ),
            colors = CardDefaults.cardColors(containerColor = UiDesignHelper.getColor(UiDesignHelper.getSurface(UiDesignHelper.Types.SECONDARY.value))),
        ) {
            // There is no end padding, so text can run right up to the card's right edge.
            Column(modifier = Modifier.padding(start = 24.dp, top = 24.dp, bottom = 24.dp)) {
                // A null or empty imageUrl falls back to R.drawable.blue_miracle, and any other
                // string goes to Coil as the image model; the title doubles as the content
                // description.
                AsyncImage(
                    model = if (imageUrl.isNullOrEmpty()) R.drawable.blue_miracle else imageUrl,
                    contentDescription = title,
                    modifier = Modifier.size(64.dp),
                    contentScale = ContentScale.Crop
                )
                // With this fixed gap, the title starts 24 + 64 + 60 = 148dp below the top of the
                // card's content.
                Spacer(modifier = Modifier.height(60.dp))
                // Styled with the MEDIUM label token and the PRIMARY content colour; the token is
                // looked up again for each of the four text attributes.
                Text(
                    modifier = Modifier,
                    text = title,
                    color = UiDesignHelper.getColor(UiDesignHelper.getContent(UiDesignHelper.Types.PRIMARY.value)),
                    fontSize = UiDesignHelper.toSp(UiDesignHelper.getLabel(size = UiDesignHelper.Size.MEDIUM.value).fontSize),
                    fontWeight = UiDesignHelper.toFontWeight(UiDesignHelper.getLabel(size = UiDesignHelper.Size.MEDIUM.value).fontWeight),
                    fontFamily = UiDesignHelper.toFontFamily(UiDesignHelper.getLabel(size = UiDesignHelper.Size.MEDIUM.value).fontFamily),
                    lineHeight = UiDesignHelper.toSp(UiDesignHelper.getLabel(size = UiDesignHelper.Size.MEDIUM.value).lineHeight)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Styled one step down from the title, with the SMALL label token and the
                // SECONDARY content colour.
                Text(
                    modifier = Modifier,
                    text = subtitle,
                    color = UiDesignHelper.getColor(UiDesignHelper.getContent(UiDesignHelper.Types.SECONDARY.value)),
                    fontSize = UiDesignHelper.toSp(UiDesignHelper.getLabel(size = UiDesignHelper.Size.SMALL.value).fontSize),
                    fontWeight = UiDesignHelper.toFontWeight(UiDesignHelper.getLabel(size = UiDesignHelper.Size.SMALL.value).fontWeight),
                    fontFamily = UiDesignHelper.toFontFamily(UiDesignHelper.getLabel(size = UiDesignHelper.Size.SMALL.value).fontFamily),
                    lineHeight = UiDesignHelper.toSp(UiDesignHelper.getLabel(size = UiDesignHelper.Size.SMALL.value).lineHeight)
                )
            }
        }
        // Declared after the Card, so it is drawn on top of it inside the Box; tagText is passed
        // on as given, including null.
        if (showTag) {
            ActiveTag(
                modifier = Modifier.align(Alignment.TopEnd),
                tagText = tagText
            )
        }

    }

}
