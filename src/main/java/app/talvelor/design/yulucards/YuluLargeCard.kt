/*
 * Draws a tappable card with an 80dp image on the left and a title over a subtitle on the right,
 * on a secondary-surface background, with an optional tag pinned to the top-end corner. Colours
 * and label typography come from UiDesignHelper lookups. Taps pass through a debounce that
 * disables the card for one second after each accepted click. Two private composables place the
 * card in a padded column, one without a tag and one with a "Live" tag.
 */
package app.talvelor.design.yulucards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the card with only a title and subtitle, so the image falls back to the bundled drawable
 * and no tag is drawn.
 */
@Composable
private fun SingleCard1() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        YuluLargeCard(

            title = "Hourly rides",
            subtitle = "Explore your city"
        )
    }

}

/**
 * Same layout as SingleCard1 but with showTag set, so ActiveTag is drawn with the text "Live".
 */
@Composable
private fun SingleCard2() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        YuluLargeCard(
            title = "Hourly rides",
            subtitle = "Explore your city",
            showTag = true,
            tagText = "Live"
        )
    }

}
/**
 * Every parameter has a default, so a bare call renders "Title" over "₹2.5/min" with the bundled
 * image and no tag; the default no-op onClick still passes through the debounce.
 */
@Composable
fun YuluLargeCard(
    modifier: Modifier = Modifier,
    title: String = "Title",
    subtitle: String = "₹2.5/min",
    imageUrl: String? = null,
    showTag: Boolean = false,
    tagText : String? = null,
    onClick: () -> Unit = {}
) {

    // Held in Compose state so that changing the value recomposes the card, and the clickable's
    // enabled flag follows it as well as the guard inside the lambda.
    var isClickable = remember { mutableStateOf(true) }
    // Paired with indication = null below, so presses show no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // Ignores further clicks until the flag is reset from a coroutine on the main dispatcher
    val debouncedOnClick = remember(onClick) {
        {
            // This check catches taps that arrive before recomposition has applied enabled =
            // false; the flag is cleared before onClick runs.
            if (isClickable.value) {
                isClickable.value = false
                onClick()
                // The reset is posted one second later, so the flag stays false through a quick
                // second tap.
                CoroutineScope(Dispatchers.Main).launch {
                    // Example: a tap at t=0 runs onClick, a tap at t=400 ms is ignored, and from
                    // t=1000 ms the flag is true again so the next tap goes through.
                    delay(1000L)
                    isClickable.value = true
                }
            }
        }
    }

    // The secondary surface token is resolved into a colour on each recomposition and used as the
    // card's container colour.
    val cardBg = UiDesignHelper.getColor(
        UiDesignHelper.getSurface(
            UiDesignHelper.Types.SECONDARY.value
        )
    )

    // The Box lets the tag overlap the card; the caller's modifier applies to this outer Box, not
    // to the Card.
    Box(
        modifier = modifier,
    ) {
        // Pushed 16dp down inside the Box so the tag, aligned to the Box's top edge, starts above
        // the card's upper edge.
        Card(
            modifier = Modifier
                .padding(top = 16.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = isClickable.value,
                    onClick = debouncedOnClick
                ),
            colors = CardDefaults.cardColors(
                containerColor = cardBg
            )
        )
        {
            // The 68dp vertical padding, rather than the image or text, sets most of the card's
            // height.
            Row(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 68.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or empty imageUrl selects the bundled drawable, and any other string is
                // handed to Coil as the model. For example, imageUrl = "" shows blue_miracle. The
                // title doubles as the content description.
                AsyncImage(
                    model = if (imageUrl.isNullOrEmpty()) R.drawable.blue_miracle else imageUrl,
                    contentDescription = title,
                    modifier = Modifier.size(80.dp),
                    contentScale = ContentScale.Fit
                )
                // Fixed 72dp gap between image and text; the text column is measured after it and
                // gets the remaining row width.
                Spacer(modifier = Modifier.width(72.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title uses the primary content colour and the MEDIUM label style; each text
                    // attribute is looked up separately through getLabel and converted by the
                    // matching helper.
                    Text(
                        text = title,
                        color = UiDesignHelper.getColor(
                            UiDesignHelper.getContent(
                                UiDesignHelper.Types.PRIMARY.value
                            )
                        ),
                        fontSize = UiDesignHelper.toSp(
                            UiDesignHelper.getLabel(
                                UiDesignHelper.Size.MEDIUM.value
                            ).fontSize
                        ),
                        fontFamily = UiDesignHelper.toFontFamily(
                            UiDesignHelper.getLabel(
                                UiDesignHelper.Size.MEDIUM.value
                            ).fontFamily
                        ),
                        fontWeight = UiDesignHelper.toFontWeight(
                            UiDesignHelper.getLabel(
                                UiDesignHelper.Size.MEDIUM.value
                            ).fontWeight
                        ),
                        lineHeight = UiDesignHelper.toSp(
                            UiDesignHelper.getLabel(
                                UiDesignHelper.Size.MEDIUM.value
                            ).lineHeight
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Mirrors the title but uses the secondary content colour and the SMALL label
                    // style.
                    Text(
                        text = subtitle,
                        color = UiDesignHelper.getColor(
                            UiDesignHelper.getContent(
                                UiDesignHelper.Types.SECONDARY.value
                            )
                        ),
                        fontSize = UiDesignHelper.toSp(
                            UiDesignHelper.getLabel(
                                UiDesignHelper.Size.SMALL.value
                            ).fontSize
                        ),
                        fontFamily = UiDesignHelper.toFontFamily(
                            UiDesignHelper.getLabel(
                                UiDesignHelper.Size.SMALL.value
                            ).fontFamily
                        ),
                        fontWeight = UiDesignHelper.toFontWeight(
                            UiDesignHelper.getLabel(
                                UiDesignHelper.Size.SMALL.value
                            ).fontWeight
                        ),
                        lineHeight = UiDesignHelper.toSp(
                            UiDesignHelper.getLabel(
                                UiDesignHelper.Size.SMALL.value
                            ).lineHeight
                        )
                    )
                }

            }
        }
            // Emitted after the Card, so the Box draws the tag on top of it; the 36dp end padding
            // keeps it inset from the right edge.
            if (showTag) {
                ActiveTag(
                    Modifier.align(Alignment.TopEnd).padding(end = 36.dp),
                    tagText = tagText
                )
            }
        }

}
