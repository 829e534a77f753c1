/*
 * Holds one shared composable lambda that draws a fixed "Try Again" label with design-system
 * typography as row content. Because it is stored once in an object, every caller reuses the same
 * lambda instance.
 */
package app.talvelor.bike.ui.dashboard.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import app.talvelor.design.designSystem.UiDesignHelper

/**
 * The label takes font size, weight and family from the MEDIUM700 label style but its line height
 * from the LARGE one, so editing either style changes only its own values. The RowScope receiver
 * means the lambda can only run inside a row-scoped slot.
 */
object ComposableSingletons {
    // Row content that shows the "Try Again" label
    val tryAgainText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Try Again",
            modifier = Modifier.padding(
                horizontal = 36.dp,
                vertical = 22.dp
            ),
            fontSize = UiDesignHelper.toSp(UiDesignHelper.getLabel(UiDesignHelper.Size.MEDIUM700.value).fontSize),
            fontWeight = UiDesignHelper.toFontWeight(UiDesignHelper.getLabel(UiDesignHelper.Size.MEDIUM700.value).fontWeight),
            fontFamily = UiDesignHelper.toFontFamily(UiDesignHelper.getLabel(UiDesignHelper.Size.MEDIUM700.value).fontFamily),
            lineHeight = UiDesignHelper.toSp(UiDesignHelper.getLabel(UiDesignHelper.Size.LARGE.value).lineHeight),
            style = TextStyle(
                platformStyle = PlatformTextStyle()
            )
        )
    }
}
