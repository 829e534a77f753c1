/*
 * Draws a 52dp-high, full-width header row holding a tappable back arrow and then a title, and
 * gives a preview that shows it with sample text.
 */
package app.talvelor.bike.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors

/**
 * The caller's modifier comes first in the chain, with the fixed height and full width added after
 * it; onBackBtnClick defaults to a no-op, so the arrow stays clickable but does nothing when no
 * handler is passed.
 */
@Composable
fun SimpleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBackBtnClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .height(52.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Because clickable comes before padding, the whole 52dp square takes taps while the icon
        // is inset by 6dp; ContentScale.Inside only shrinks the drawable and never enlarges it.
        Image(
            painter = painterResource(R.drawable.ic_back_arrow_new),
            contentDescription = "Back Button",
            modifier = Modifier
                .size(52.dp)
                .clickable { onBackBtnClick() }
                .padding(6.dp),
            contentScale = ContentScale.Inside
        )
        // The explicit 18sp fontSize takes precedence over any size set in the style.
        Text(
            text = title,
            color = AppColors.textColorDark,
            fontSize = 18.sp,
            style = MyTypography.openSansSemiBoldStyle
        )
    }
}

/**
 * The preview passes only a title, so the back arrow uses the default no-op handler.
 */
@Preview
@Composable
fun SimpleTopBarPreview() {
    SimpleTopBar(title = "Toolbar Title")
}
