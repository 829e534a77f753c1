/*
 * Draws the leaderboard from a LeaderboardUiState. The overload that takes the view model collects
 * its state flow and passes each snapshot to the overload that takes only state, which picks
 * between the spinner, the empty page and the data page. The data page stacks the user's title and
 * summary card, the ranking title, a scrolling list of participants that fills the space left, and
 * a footer card. Missing texts show as empty strings, missing counts as 0 and missing button
 * labels as "refer now", so a partial response still draws.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.models.referrals.Participant
import app.talvelor.bike.models.referrals.ReferralBottomCardDetails
import app.talvelor.bike.models.referrals.ReferralLeaderboardResponse
import app.talvelor.bike.models.referrals.UserReferralRankingDetails
import app.talvelor.bike.ui.referAndEarn.uiState.LeaderboardUiState
import app.talvelor.bike.ui.referAndEarn.viewmodel.LeaderboardViewModel
import app.talvelor.bike.ui.theme.AppColors
import app.talvelor.bike.ui.theme.MyTypography

/**
 * The referral leaderboard: the user's own referral summary, the ranking of the participants and
 * a card that leads to referring a friend. With no data yet a spinner shows; when the server asks
 * for the empty page, only the card shows.
 */
@Composable
fun LeaderboardScreen(viewModel: LeaderboardViewModel, onReferNowClicked: () -> Unit) {
    // collectAsState recomposes on each new state value. The overload below takes a plain
    // snapshot, so it works with any LeaderboardUiState.
    val uiState by viewModel.state.collectAsState()
    LeaderboardScreen(uiState = uiState, onReferNowClicked = onReferNowClicked)
}

@Composable
fun LeaderboardScreen(
    modifier: Modifier = Modifier,
    uiState: LeaderboardUiState,
    onReferNowClicked: () -> Unit
) {
    val data = uiState.data
    // Null data is checked first. Only an explicit true for showEmptyDataPage picks the empty
    // page; null or false falls through to the data page.
    when {
        data == null -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        data.showEmptyDataPage == true -> NoLeaderboardDataScreen(
            modifier, data.referralBottomCardDetails, { onReferNowClicked() }
        )
        else -> LeaderboardDataScreen(modifier, data, { onReferNowClicked() })
    }
}

@Composable
fun LeaderboardDataScreen(
    modifier: Modifier = Modifier,
    responseData: ReferralLeaderboardResponse,
    onReferNowClicked: () -> Unit
) {
    // Only the rankings list takes weight, so it gets the height left after the header and the
    // footer. The footer stays at the bottom and only the list scrolls.
    Column(modifier.fillMaxSize().padding(16.dp)) {
        // Without ranking details for the user, the title, the summary card and both spacers are
        // skipped together.
        responseData.userReferralRankingDetails?.let {
            ReferralTitle(Modifier, it)
            Spacer(Modifier.height(12.dp))
            ReferralSummaryCard(it)
            Spacer(Modifier.height(16.dp))
        }
        // Without a ranking title, its text and spacer are both left out.
        responseData.referralRankingDetails?.title?.let {
            Text(text = it, fontSize = 16.sp, color = AppColors.textColorDark)
            Spacer(Modifier.height(8.dp))
        }
        // Null participants become an empty list; the list then draws nothing but still takes the
        // remaining height.
        RankingsSection(
            Modifier.weight(1f),
            responseData.referralRankingDetails?.participants ?: ArrayList()
        )
        FooterSection(responseData.referralBottomCardDetails, { onReferNowClicked() })
    }
}

/** The empty page: the card's title and its button only. */
@Composable
fun NoLeaderboardDataScreen(
    modifier: Modifier = Modifier,
    pageDetails: ReferralBottomCardDetails?,
    onReferNowClicked: () -> Unit
) {
    Column(
        modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(text = pageDetails?.title ?: "", fontSize = 16.sp, color = AppColors.textColorDark)
        Spacer(Modifier.height(24.dp))
        Button(onClick = { onReferNowClicked() }) {
            Text(
                text = pageDetails?.ctaText ?: "refer now",
                color = AppColors.ctaTextColor,
                fontSize = 18.sp,
                lineHeight = 20.sp,
                style = MyTypography.ctaTextStyle
            )
        }
    }
}

@Composable
fun FooterSection(footerDetails: ReferralBottomCardDetails?, onReferNowClicked: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes the spare width, so the button keeps its natural size at the end of the
        // row and a long title wraps.
        Text(
            text = footerDetails?.title ?: "",
            modifier = Modifier.weight(1f),
            color = AppColors.textColorDark
        )
        Button(onClick = { onReferNowClicked() }) {
            Text(
                text = footerDetails?.ctaText ?: "refer now",
                color = AppColors.ctaTextColor,
                fontSize = 18.sp,
                lineHeight = 20.sp,
                style = MyTypography.ctaTextStyle
            )
        }
    }
}

@Composable
fun RankingsSection(modifier: Modifier = Modifier, participants: ArrayList<Participant>) {
    LazyColumn(modifier.fillMaxWidth()) {
        // No key is given, so rows are matched to participants by their position in the list.
        items(participants) { participant ->
            RankingItem(Modifier, participant)
        }
    }
}

/**
 * One participant: rank, name and referrals. A rank too wide for its box gets a smaller font,
 * step by step (each step 1.8 sp per digit), down to the smallest size.
 */
@Composable
fun RankingItem(modifier: Modifier = Modifier, participant: Participant) {
    // remember has no key, so a shrunken size stays for this row across recompositions and never
    // grows back while the row is composed.
    val fontSizeState = remember { mutableStateOf<TextUnit>(16.sp) }
    val minFontSizeState = remember { mutableStateOf<TextUnit>(8.sp) }
    // A blank bgColor, or one parseColor rejects, gives a transparent background instead of an
    // exception.
    val background = participant.bgColor?.takeIf { it.isNotBlank() }
        ?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() } ?: Color.Transparent
    Row(
        modifier.fillMaxWidth().background(background, RoundedCornerShape(8.dp)).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = participant.rank ?: "",
            modifier = Modifier.width(40.dp),
            fontSize = fontSizeState.value,
            maxLines = 1,
            softWrap = false,
            onTextLayout = { textLayoutResult ->
                if (textLayoutResult.didOverflowWidth) {
                    if (fontSizeState.value > minFontSizeState.value) {
                        // Each overflow lowers the size by rank length times 1.8 sp. The new size
                        // causes another layout and another check, until the text fits or the size
                        // is no longer above 8 sp. For example, rank "1234" at 16 sp goes to 16 −
                        // 4×1.8 = 8.8 sp; if that still overflows, 8.8 is above 8, so the next
                        // step gives 1.6 sp. The check runs before the step, so the last step can
                        // fall below 8 sp.
                        fontSizeState.value = (fontSizeState.value.value - (participant.rank?.length ?: 1) * 1.8).sp
                    }
                }
            }
        )
        Column(Modifier.weight(1f)) {
            Text(text = participant.name ?: "", color = AppColors.textColorDark, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = participant.totalSuccessfulReferrals ?: "", fontSize = 12.sp, color = AppColors.textColorMedium)
        }
    }
}

@Composable
fun ReferralTitle(modifier: Modifier = Modifier, userReferralDetails: UserReferralRankingDetails) {
    Text(
        text = userReferralDetails.title ?: "",
        modifier = modifier,
        fontSize = 18.sp,
        color = AppColors.textColorDark
    )
}

/** The user's referred friends, successful referrals and money earned, side by side. */
@Composable
fun ReferralSummaryCard(userReferralDetails: UserReferralRankingDetails) {
    Row(
        Modifier.fillMaxWidth().background(AppColors.white, RoundedCornerShape(12.dp)).padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A null count shows as "0". The e-cash title is already a string and is shown as it
        // comes.
        SummaryItem(
            (userReferralDetails.totalReferredTitle ?: 0).toString(),
            userReferralDetails.totalReferredSubtitle ?: ""
        )
        // The successful count gets its own colour, passed as an ARGB Long.
        SummaryItem(
            (userReferralDetails.totalSuccessfulReferralsTitle ?: 0).toString(),
            userReferralDetails.totalSuccessfulReferralsSubtitle ?: "",
            0xFF2E9E4F
        )
        SummaryItem(
            userReferralDetails.totalEcashTitle ?: "",
            userReferralDetails.totalEcashSubtitle ?: ""
        )
    }
}

/**
 * Color(Long) reads the value as ARGB, and the default applies to every count except the
 * successful one.
 */
@Composable
fun SummaryItem(count: String, label: String, countColor: Long = 0xFF1A1A1A) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = count, fontSize = 18.sp, color = Color(countColor))
        Text(text = label, fontSize = 12.sp, color = AppColors.textColorMedium)
    }
}
