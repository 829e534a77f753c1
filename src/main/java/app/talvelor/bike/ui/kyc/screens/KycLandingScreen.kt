/*
 * Draws the KYC landing page from the server's KycDetails. KycLandingScreen wraps it in a Scaffold
 * whose top bar and body are built by closure classes. LandingScreenContent and
 * CompulsoryGroupItem lay out the group list, the status line and the submit button. Colour
 * strings from the server pass through parseColorOr, so a missing or malformed value falls back to
 * a fixed colour instead of throwing.
 */
package app.talvelor.bike.ui.kyc.screens

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.models.kycVerification.KycDetails
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.kyc.KycActivity

/**
 * KYC landing: a top bar (back, skip when the server allows it) over the list of document groups,
 * each with its status and an add action, and the submit button when the server shows it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KycLandingScreen(
    modifier: Modifier = Modifier,
    kycDetails: KycDetails,
    kycGroups: List<KycGroup>,
    onAddClicked: (KycGroup) -> Unit,
    onSubmitClicked: (KycActivity) -> Unit,
    onBackClicked: (KycActivity) -> Unit,
    onSkipClicked: (KycActivity) -> Unit,
) {
    // The callbacks take a KycActivity rather than a Context, so the current context is read once
    // and passed to both closures.
    val context = LocalContext.current
    // The Scaffold's inner padding reaches the body closure as its argument, so the body can keep
    // clear of the top bar.
    Scaffold(
        topBar = { KycLandingScreenKycLandingScreenClosure(onBackClicked, context, kycDetails, onSkipClicked).invoke() },
        content = { KycLandingScreenKycLandingScreenClosure2(modifier, kycGroups, kycDetails, onAddClicked, onSubmitClicked).invoke(it) }
    )
}

/** The group rows, the completion message and the submit button. */
@Composable
fun LandingScreenContent(
    modifier: Modifier = Modifier,
    kycGroups: List<KycGroup>,
    kycDetails: KycDetails,
    onAddClicked: (KycGroup) -> Unit,
    onSubmitClicked: (KycActivity) -> Unit,
) {
    // The submit closure needs this context to call onSubmitClicked, which expects the activity.
    val context = LocalContext.current
    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) gives the list all the height left after the status text and button, so those
        // stay at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f),
            content = KycLandingScreenLandingScreenContentClosure1x1(kycGroups, onAddClicked)
        )
        // A null status adds no line at all, but an empty string still adds an empty Text with its
        // padding.
        kycDetails.kycStatusText?.let { status ->
            Text(
                text = status,
                modifier = Modifier.padding(16.dp, 8.dp),
                color = parseColorOr(kycDetails.kycStatusTextColor, Color.DarkGray),
                fontSize = 14.sp
            )
        }
        // The server decides whether submit is offered. With showSubmitCta false, no submit button
        // is shown.
        if (kycDetails.showSubmitCta) {
            Button(
                onClick = KycLandingScreenLandingScreenContentClosure1x3(onSubmitClicked, context),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                // The label is built from the same KycDetails that decided whether the button
                // shows.
                KycLandingSubmitLabel(kycDetails)
            }
        }
    }
}

/** One group: its number, title, status line (in the server's colour) and the add action. */
@Composable
fun CompulsoryGroupItem(
    modifier: Modifier = Modifier,
    index: Int,
    group: KycGroup,
    onAddClicked: (KycGroup) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // Numbering is one-based: index 0 shows as "1. " and the title, or just "1. " when the
            // title is null.
            Text(text = "${index + 1}. ${group.groupTitle ?: ""}", fontSize = 16.sp, color = Color(0xFF212121))
            // Both null and empty subtitles are skipped, so no blank line appears under the title.
            group.groupSubTitle?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, fontSize = 13.sp, color = parseColorOr(group.groupSubTitleColor, Color.Gray))
            }
        }
        // clickable comes before padding, so the padded area around "Add" is tappable too.
        Text(
            text = "Add",
            modifier = Modifier
                .clickable { onAddClicked(group) }
                .padding(8.dp),
            color = Color(0xFF1565C0),
            fontSize = 16.sp
        )
    }
}

/**
 * Turns a server colour string into a Compose colour. For example, "#FF0000" gives red, while
 * null, "" or "not-a-colour" give the fallback.
 */
private fun parseColorOr(value: String?, fallback: Color): Color =
    try {
        // parseColor returns an ARGB Int, which Color(Int) takes directly.
        if (value.isNullOrEmpty()) fallback else Color(AndroidColor.parseColor(value))
    } catch (e: IllegalArgumentException) {
        // parseColor throws IllegalArgumentException on text it does not know. Catching it here
        // means one bad server value cannot fail the whole screen.
        fallback
    }
