/*
 * Draws a rounded pill-shaped tag with an optional text label. Its colours and label typography
 * are all looked up through UiDesignHelper, and a preview renders a sample tag.
 */
package app.talvelor.design.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.talvelor.design.designSystem.UiDesignHelper

@Composable
fun ActiveTag(
    modifier: Modifier = Modifier,
    tagText: String? = null
) {
    // The caller's modifier is applied before the background, so any size or outer spacing it sets
    // also bounds the coloured pill. The background comes before the padding, so the colour fills
    // the padded area too.
    Box(
        modifier =
            modifier
                .background(
                    color = UiDesignHelper.getColor(UiDesignHelper.getSurface(UiDesignHelper.Types.PRIMARY.value)),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(vertical = 8.dp, horizontal = 16.dp)
    ) {
        // When tagText is null the Box has no content and its size is just the padding: an empty
        // pill 32dp wide and 16dp tall.
        tagText?.let {
            // Each typography value calls getLabel with the same XSMALL size. If the size changes,
            // all four calls must change together.
            Text(
                text = tagText,
                color =
                    UiDesignHelper.getColor(
                        UiDesignHelper.getContent(
                            UiDesignHelper.Types.INVERSE.value
                        )
                    ),
                fontSize =
                    UiDesignHelper.toSp(
                        UiDesignHelper.getLabel(
                            size = UiDesignHelper.Size.XSMALL.value
                        ).fontSize
                    ),
                fontWeight =
                    UiDesignHelper.toFontWeight(
                        UiDesignHelper.getLabel(
                            size = UiDesignHelper.Size.XSMALL.value
                        ).fontWeight
                    ),
                fontFamily =
                    UiDesignHelper.toFontFamily(
                        UiDesignHelper.getLabel(
                            size = UiDesignHelper.Size.XSMALL.value
                        ).fontFamily
                    ),
                lineHeight =
                    UiDesignHelper.toSp(
                        UiDesignHelper.getLabel(
                            size = UiDesignHelper.Size.XSMALL.value
                        ).lineHeight
                    )
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun ActiveTagPreview() {
    // This preview draws on a plain background because showBackground is set.
    ActiveTag(tagText = "Active")
}
