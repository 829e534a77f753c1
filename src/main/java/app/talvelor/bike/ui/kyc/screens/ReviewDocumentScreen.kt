/*
 * Shows a screen telling the user that their submitted IDs are being reviewed, with a back icon in
 * the top bar and a done button near the bottom. ReviewDocumentScreen builds the Scaffold and top
 * bar, then hands the Scaffold's inner padding and the done callback to
 * ReviewDocumentScreenContent. Neither function holds state. The two callbacks are passed through
 * unchanged for the caller to handle navigation.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewDocumentScreen(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onDoneClicked: () -> Unit
) {
    // The caller's modifier is applied to the content, not to the Scaffold, and is chained with
    // the Scaffold's inner padding so the content starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppColors.white
                ),
                title = {
                    ReviewPlaceholderTitle()
                },
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow_new),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                // Because clickable comes after padding in the chain, only the
                                // icon's inner area responds to taps, not the 16 dp around it.
                                onBackClicked()
                            }
                    )
                }
            )
        }) { paddingValues ->
        ReviewDocumentScreenContent(modifier = modifier.padding(paddingValues), onDoneClicked = onDoneClicked)
    }
}

@Composable
fun ReviewDocumentScreenContent(
    modifier: Modifier = Modifier,
    onDoneClicked: () -> Unit
) {
    // Padding is applied before fillMaxSize, so the column fills the space left after the 16 dp
    // side insets.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.time),
            contentDescription = null
        )
        Text(
            text = "We’re reviewing your documents",
            modifier = Modifier.padding(top = 16.dp),
            style = MyTypography.avenirHeavyStyle,
            fontSize = 16.sp,
        )
        Text(
            text = "Thank you for submitting the IDs. We are reviewing it, this might take a while, please wait.",
            modifier = Modifier.padding(top = 8.dp),
            style = MyTypography.openSansLightStyle,
            fontSize = 12.sp,
        )

        // A weight of 1f makes this spacer take all leftover vertical space, which pushes the
        // button to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        // align(End) overrides the column's centre alignment for this child only, so the button
        // sits at the end edge, 36 dp above the bottom.
        Button(
            onClick = onDoneClicked,
            modifier = Modifier
                .padding(bottom = 36.dp)
                .align(alignment = Alignment.End),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.appBlue
            ), contentPadding = PaddingValues(horizontal = 70.dp, vertical = 10.dp)
        ) {
            DoneButton()
        }
    }
}

@Preview
@Composable
fun ReviewDocumentScreenPreview() {
    // The preview passes no-op callbacks, so tapping back or done does nothing there.
    ReviewDocumentScreen(onBackClicked = {}, onDoneClicked = {})
}
