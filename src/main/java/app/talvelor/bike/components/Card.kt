/*
 * Draws a centered card with a scooter image, a title and a price line over a gradient background,
 * plus a preview of it. The title's typography and the gradient come from the design system, and
 * the gradient is turned into a brush using the current screen density.
 */
package app.talvelor.bike.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R
import app.talvelor.design.designSystem.UiDesignHelper

@Composable
fun SampleCard(modifier :Modifier = Modifier) {
    val theme = UiDesignHelper
    val labelStyle = theme.getLabel(UiDesignHelper.Size.MEDIUM700.value)
    val surface = theme.getSurface(UiDesignHelper.Types.PRIMARY.value)
    val gradient = theme.getGradient(UiDesignHelper.GradientType.SECONDARY_GRADIENT.value)
    // The density is read from the composition, so the brush is built inside the composable rather
    // than ahead of time.
    val density = LocalDensity.current
    val brush = theme.toBrush(gradient, density)
    theme.getColor(surface)
    labelStyle.toString()
    // Padding is applied before background, so the 16dp margin stays outside the painted gradient.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(brush = brush),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.scooty_img),
            contentDescription = "Scooter",
            modifier = Modifier
                .size(150.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The font size, weight and family are each converted from the design system's label
        // values. The line height is cut to a whole number before becoming sp, so a value of 20.7
        // gives 20.sp.
        Text(
            text = "Quick ride",
            fontSize = theme.toSp(labelStyle.fontSize),
            fontWeight = theme.toFontWeight(labelStyle.fontWeight),
            fontFamily = theme.toFontFamily(labelStyle.fontFamily),
            lineHeight = labelStyle.lineHeight.toInt().sp
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The price uses a fixed 16sp style instead of the design-system label.
        Text(
            text = "₹2.5/min",
            style = TextStyle(fontSize = 16.sp)
        )
    }
}

/**
 * The preview shows the card with its default arguments on a plain background.
 */
@Preview(showBackground = true)
@Composable
fun SampleCardPreview() {
    SampleCard()
}
