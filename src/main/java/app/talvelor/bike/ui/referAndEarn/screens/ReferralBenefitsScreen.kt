/*
 * Renders the referral benefits screen in Compose. A wrapper collects the view model's state and
 * reads a stored leaderboard flag, then hands both to a stateless screen. That screen lays out a
 * lazy list with one header item and one card per benefit, and overlays a spinner and a success
 * toast. The header shows either a single announcement image with a title, or, when tiered
 * benefits are on, a paging carousel with dots and a stepped progress bar fed by the banner's
 * badge progress. User actions go up only through callbacks; the only remembered state is the
 * pager state, its derived page index and the measured bar width.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalDensity
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import app.talvelor.bike.R
import app.talvelor.bike.models.referrals.ReferralBenefitModel
import app.talvelor.bike.models.referrals.ReferralBenefitsResponse
import app.talvelor.bike.ui.composables.RoundedToast
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsUiState
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralBenefitsViewModel
import app.talvelor.bike.ui.theme.openSansFamily
import app.talvelor.bike.ui.theme.avenirFamily
import app.talvelor.bike.util.parseHexColor
import app.talvelor.bike.util.LocalStorage
import app.talvelor.design.cards.theme.AppColors

/**
 * One carousel page: a 132dp square image, then a 24dp gap, then a bold title and a small
 * subtitle, all centred horizontally in the column.
 */
@Composable
fun CarouselItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    subtitle: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No loading or failure placeholder is passed here, unlike the other Glide images in this
        // file, so the box stays empty until the image loads; Fit keeps the whole image inside the
        // square.
        GlideImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.size(132.dp, 132.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = title,
            color = AppColors.textColorBlack,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = avenirFamily,
            textAlign = TextAlign.Center,
        )

        Text(
            text = subtitle,
            color = AppColors.textColorBlack,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = openSansFamily,
            textAlign = TextAlign.Center,
        )

    }
}

/**
 * Stacks a 25dp-high box holding the track, step markers and thumb above a row of step labels. The
 * markers and labels both use SpaceBetween across the full width, so step i sits at the same
 * relative slot in both rows.
 */
@Composable
fun CustomProgressBar(
    modifier: Modifier = Modifier,
    progress: Float, // 0.0 to 1.0
    steps: List<String>,
    currentIndex: Int,
    inactiveColor: Color,
    activeColor: Color
) {
            // Holds the measured width of the bar box; null until the first layout pass, so the
            // thumb is not drawn on the first frame. onGloballyPositioned reports pixels, and the
            // value is converted to dp with the current density before it is stored.
            var barWidth by remember { mutableStateOf<Dp?>(null) }
            // Read here during composition because the onGloballyPositioned callback is not a
            // composable scope and cannot read composition locals itself.
            val density = LocalDensity.current

    // Box children are drawn in declaration order: the track first, then the marker dots, then the
    // thumb. This keeps the thumb above the markers it passes over.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top Progress Bar with Thumb
        Box(
            modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .onGloballyPositioned { layoutCoordinates ->
                barWidth = with(density) { layoutCoordinates.size.width.toDp() }
            },
            contentAlignment = Alignment.CenterStart
        ) {
            // The track is inset 10dp on each side, while the marker row and thumb span the full
            // box width. A zero gapSize and an empty drawStopIndicator draw the filled and
            // unfilled parts as one continuous bar with no end dot.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                        .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                        .height(6.dp),
                        color = activeColor,
                    trackColor = inactiveColor,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )

            // Step markers along the progress bar
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The first and last markers are always transparent. An inner marker is active
                // when its index is at or below currentIndex, and white otherwise. For example,
                // with 4 steps and currentIndex 1, the markers are transparent, active, white,
                // transparent.
                steps.forEachIndexed { index, _ ->
                    val isIncompletePassed = index != 0 && index != steps.size - 1

                    val segmentColor = if (!isIncompletePassed) {
                        Color.Transparent
                    } else if (index <= currentIndex) {
                        activeColor
                    } else {
                        AppColors.white
                    }

                    // SpaceBetween puts the first dot at the left edge and the last at the right
                    // edge, with the rest evenly spread between them.
                    Box(
                        modifier = Modifier
                                .size(4.dp)
                                .clip(CircleShape)
                                .background(segmentColor)
                    )
                }
            }

            // Draw Thumb manually at current position
            barWidth?.let {
                // The x offset scales the stored width by progress,
                // then subtracts 20.dp * progress so the 24.dp thumb stays inside the bar at the
                // right end. At progress 0 the offset is 0; at progress 1 the full 20.dp is taken
                // off.
                Box(
                    modifier = Modifier
                        .offset(x = it * progress - 20.dp * progress)
                            .align(Alignment.CenterStart)
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(activeColor.copy(alpha = 0.2f)), // semi-transparent active color ring
                    contentAlignment = Alignment.Center
                ) {
                    // The solid 12dp dot is centred inside the 24dp translucent ring, giving a
                    // ring 6dp wide on each side.
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                                .clip(CircleShape)
                            .background(activeColor) // solid active color thumb
                    )
                }
            }
        }

        // Step Names
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Only the label whose index equals currentIndex is semi-bold and darker. A
                // currentIndex outside the step range highlights no label, and in the marker rule
                // above it leaves every inner marker white if negative or active if past the end.
                steps.forEachIndexed { index, step ->
                Text(
                    text = step,
                    color = if (index == currentIndex) AppColors.textColorMedium else AppColors.textColorLightest,
                    fontSize = 10.sp,
                    fontWeight = if (index == currentIndex) FontWeight.SemiBold else FontWeight.Normal,
                    fontFamily = openSansFamily
                )
            }
        }
    }
}

/**
 * Draws count dots of 8dp, each with 4dp padding on both sides, centred in the row. The dot at
 * selectedIndex is filled with the border colour and the others are white. A count of 0 draws
 * nothing, and an out-of-range index fills no dot.
 */
@Composable
fun DotsIndicatorLazyRow(selectedIndex: Int, count: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        repeat(count) { index ->
            val backgroundColor = if (index == selectedIndex) {
                Color(0xFFC3C3C0)
            } else {
                Color.White
            }
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(8.dp)
                        .background(color = backgroundColor, shape = CircleShape)
                    .border(width = 1.dp, color = Color(0xFFC3C3C0), shape = CircleShape)
            )
        }
    }
}

/**
 * A bordered card whose whole area is clickable. It shows title text when the title is non-null
 * and non-empty, and otherwise falls back to the iconRes drawable. Below it is a row with the
 * subtitle and a trailing arrow.
 */
@Composable
fun EarningLeaderboardCard(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String,
    iconRes: Int,
    onClick: () -> Unit
) {
    // Because border comes before clickable, and clickable before padding, the click area covers
    // the full bordered card and the 16dp padding sits inside it.
    Column(
        modifier = modifier
            .border(1.dp, AppColors.borderLightGrey, RoundedCornerShape(5.dp))
            .clickable { onClick() }
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                color = AppColors.textColorMedium,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily
            )
        } else {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row (
            verticalAlignment = Alignment.CenterVertically
                ){
            Text(
                text = subtitle,
                color = AppColors.textColorMedium,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily
            )

            // The weighted spacer takes all free width, so the arrow is pushed to the end edge
            // whatever the subtitle's length.
            Spacer(modifier = Modifier
                .weight(1f))

                Image(
                painter = painterResource(id = R.drawable.ic_right_arrow),
                    contentDescription = "leaderboard and earnings"
                )
            }

    }
}

/**
 * Stateless form of the screen. Everything it shows comes from state and leaderboardEnabled, and
 * every interaction is reported through the callbacks, so it can be previewed or tested without
 * the view model.
 */
@Composable
fun ReferralBenefitsScreen(
    state: ReferralBenefitsUiState,
    leaderboardEnabled: Boolean,
    onShare: (ReferralBenefitModel) -> Unit,
    onLearnMore: () -> Unit,
    onEarningsClick: (String) -> Unit,
    onLeaderboardClick: (String) -> Unit,
    onToastDismiss: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // While benefitsResponse is null the list has no items, so only the spinner and toast
            // overlays can appear.
            val response = state.benefitsResponse
            if (response != null) {
                item {
                    // showReferralDetails is compared with true, so a null value hides the
                    // earnings section like false does. The two click lambdas forward the banner's
                    // ecashEarned and userRank, using an empty string when either is null.
                    ReferralBenefitsTopLayout(
                        response = response,
                        showEarnings = leaderboardEnabled,
                        showBenefits = response.showReferralDetails == true,
                        onEarningsClick = { onEarningsClick(response.referralBanner.ecashEarned ?: "") },
                        onLeaderboardClick = { onLeaderboardClick(response.referralBanner.userRank ?: "") }
                    )
                }

                // Each card gets state.shareInProgress as shareEnabled, and the card turns its
                // share click off while that flag is true. So while any share runs, the share
                // icons on all cards stop responding. The learn-more lambda drops the benefit
                // argument the card passes.
                items(response.referralBenefits) { benefit ->
                    ReferralBenefitCard(
                        model = benefit,
                        shareEnabled = state.shareInProgress,
                        onShare = { onShare(it) },
                        onLearnMore = { onLearnMore() }
                    )
                }
            }
        }

        // The spinner is drawn after the LazyColumn inside the Box, so it sits on top of the content.
        if (state.shareInProgress) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }

        // Success toast overlay
        state.referralSuccessToastMsg?.takeIf { it.isNotBlank() }?.let { toastMessage ->
            RoundedToast(
                message = toastMessage,
                onToastHidden = onToastDismiss,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp),
                bgColor = AppColors.toastSuccess
            )
        }
    }
}

/**
 * Wires the view model into the stateless screen. The state flow is collected here, and the
 * leaderboard flag is read from local storage.
 */
@Composable
fun ReferralBenefitsScreen(
    model: ReferralBenefitsViewModel,
    onShare: (ReferralBenefitModel) -> Unit,
    onLearnMore:()->Unit,
    onEarningsClick: (String) -> Unit,
    onLeaderboardClick: (String) -> Unit,
    onToastDismiss: () -> Unit
) {
    // collectAsState subscribes to the flow, and each new emitted state recomposes this function
    // and the screen below it.
    val state by model.state.collectAsState()

    // The flag is read during composition, so it is read again on every recomposition of this
    // function. When the key has no stored value, the false default passed here applies and the
    // leaderboard card is not shown.
    val prefs = LocalStorage.getInstance(LocalContext.current).prefs
    val leaderboardEnabled = prefs.getBoolean("is_referral_leaderboard_enabled", false)

    ReferralBenefitsScreen(
        state = state,
        leaderboardEnabled = leaderboardEnabled,
        onShare = onShare,
        onLearnMore = onLearnMore,
        onEarningsClick = onEarningsClick,
        onLeaderboardClick = onLeaderboardClick,
        onToastDismiss = onToastDismiss
    )
}

/**
 * One benefit card: a gradient box with service name, title and subtitle on the left and a 32dp
 * icon on the right, then a learn-more button and a share icon. Null text fields render as empty
 * strings.
 */
@Composable
fun ReferralBenefitCard(
    model: ReferralBenefitModel, shareEnabled: Boolean,modifier: Modifier =Modifier,
    onShare: ((ReferralBenefitModel) -> Unit)? = null,
    onLearnMore: ((ReferralBenefitModel) -> Unit)? = null,

) {

    // This is an exact, case-sensitive comparison. Any other serviceType, null included, gets the
    // non-rental gradient, border and placeholder icon.
    val isRental = model.serviceType == "rental"
    // Brush.linearGradient with no start or end offsets runs diagonally from the top-left to the
    // bottom-right corner of the box it fills.
    val gradient = if (isRental) listOf(hexToColor("#E1FBFF"), hexToColor("#F9FCFD")) else  listOf(hexToColor("#E8F0FF"), hexToColor("#F9FCFD"))
    val borderColor = if (isRental) hexToColor("#FFDDF6FA") else hexToColor("#FFE2EEFF")

    // The background is drawn before the border, so the border lies over the gradient edge, and
    // the 16dp padding applies only to the content inside.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Brush.linearGradient(gradient), RoundedCornerShape(5.dp))
            .border(1.dp, borderColor, RoundedCornerShape(5.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row (
            modifier = Modifier
                .fillMaxWidth()
        ){
            // The weighted text column takes all width left after the fixed 32dp icon, so long
            // text wraps instead of pushing the icon off the card.
            Column(
                modifier = Modifier
                    .weight(1f)
            ){
                Text(
                    text = model.serviceName ?: "",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    color = Color.Unspecified,
                    fontFamily = openSansFamily,

                    )
                Text(
                    text = model.title  ?: "",
                    modifier = Modifier
                        .padding(top = 16.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFamily
                )
                Text(
                    text =  model.subtitle ?: "",
                    fontSize = 12.sp,
                    fontWeight =  FontWeight.Normal,
                    modifier = Modifier
                        .padding(top = 8.dp),
                    fontFamily = openSansFamily
                )
            }

            // Bike icon
            GlideImage(
                model =  model.imageUrl,
                contentDescription = "Bike",
                modifier = Modifier.size(32.dp),
                contentScale = ContentScale.Fit,
                loading = placeholder(if (isRental) R.drawable.ico_dex_selected__1 else R.drawable.ic_icn_miracle_v5),
                failure = placeholder(if (isRental) R.drawable.ico_dex_selected__1 else R.drawable.ic_icn_miracle_v5)
            )
        }

        // Learn more & Share
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button forwards this card's model to onLearnMore. With a null callback the click
            // does nothing.
            Button(
                onClick = { onLearnMore?.invoke(model) },
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonColorBlack),
                modifier = Modifier.weight(1f)
            ) {
                Text("Learn more")
            }
            // The click is enabled only while shareEnabled is false. Since clickable comes before
            // padding, the 4dp padding is part of the touch area.
            Image(
                painter = painterResource(id = R.drawable.ic_share_circular_outline),
                contentDescription = "Share",
                modifier = Modifier
                    .clickable(enabled = !shareEnabled) { onShare?.invoke(model) }
                    .padding(4.dp)
            )
        }
    }
}

/**
 * Header above the benefit cards. It shows either the announcement branch or the tiered carousel
 * and progress branch, then an optional earnings section, and always ends with the BENEFITS
 * divider row.
 */
@Composable
fun ReferralBenefitsTopLayout(
    response: ReferralBenefitsResponse,
    showEarnings: Boolean,
    showBenefits: Boolean,
    modifier: Modifier = Modifier,
    onEarningsClick: (() -> Unit)? = null,
    onLeaderboardClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When isShowTieredBenefits is false, only the announcement image and title are shown, and
        // the banner's carousel and progress data go unused.
        if (!response.isShowTieredBenefits) {
            GlideImage(
                model = response.imageUrl,
                contentDescription = "Announcement Image",
                modifier = Modifier.height(122.dp),
                contentScale = ContentScale.FillHeight,
                loading = placeholder(R.drawable.ic_refer_announcement),
                failure = placeholder(R.drawable.ic_refer_announcement)
            )

            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = response.title ?: "",
                color = AppColors.textColorBlack,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFamily,
                textAlign = TextAlign.Center
            )
        } else {
            val banner = response.referralBanner
            // The pager starts at the banner's initialCarouselItem. Its page count is a lambda
            // reading the list size, so the pager re-reads it rather than fixing it once.
            val pagerState = rememberPagerState(
                initialPage = response.referralBanner.initialCarouselItem,
                pageCount = { response.referralBanner.referralBannerDataModels.size }
            )
            // The dots follow the pager through this derived value, so the dot row updates when
            // the current page index changes.
            val currentPage by remember { derivedStateOf { pagerState.currentPage } }

            HorizontalPager(
                state = pagerState
            ) { page ->
                val bannerItem = response.referralBanner.referralBannerDataModels[page]
                // The pager's page index is used directly as the list index, and null titles or
                // subtitles become empty strings.
                CarouselItem(
                    imageUrl = bannerItem.imageUrl,
                    title = bannerItem.title ?: "",
                    subtitle = bannerItem.subtitle ?: ""
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
            // The dot count comes from the same list as the pager's page count, so there is one
            // dot per page.
            DotsIndicatorLazyRow(currentPage, banner.referralBannerDataModels.size)

            Spacer(modifier = Modifier.height(24.dp))

            // Converting to float before dividing avoids integer division. For example, a
            // badgeProgress of 45 gives 0.45f, and 100 gives 1.0f with the thumb at the far end.
            val progress = banner.badgeProgress.toFloat() / 100
            // Step titles keep the list order of benefitsSteps, and that order fixes the
            // left-to-right order of markers and labels.
            val steps = banner.benefitsSteps.map { it.stepTitle }

            // banner.position picks the highlighted label and the last active marker. Both colours
            // come from the banner's hex strings through parseHexColor.
            CustomProgressBar(
                progress = progress,
                steps = steps,
                currentIndex = banner.position,
                inactiveColor = Color(parseHexColor(banner.defaultBadgeColor)),
                activeColor = Color(parseHexColor(banner.badgeColor))
            )
        }

        // showBenefits hides this whole section, including its top spacer. showEarnings then
        // chooses between the two-card row and a single combined row.
        if (showBenefits) {
            Spacer(modifier = Modifier.height(24.dp))
            if (showEarnings) {
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // When ecashEarned or userRank is null or empty, its card shows the drawable
                    // icon in place of the value.
                    EarningLeaderboardCard(
                        modifier = Modifier.weight(1f),
                        title = response.referralBanner.ecashEarned ,
                        subtitle = "Earnings",
                        iconRes = R.drawable.refer_earning,
                        onClick = { onEarningsClick?.invoke() }
                    )

                    EarningLeaderboardCard(
                        modifier = Modifier.weight(1f),
                        title = response.referralBanner.userRank,
                        subtitle = "Leaderboard",
                        iconRes = R.drawable.refer_leaderboard,
                        onClick = { onLeaderboardClick?.invoke() }
                    )
                }
            } else {
                // This single row only invokes onEarningsClick, so there is no leaderboard entry
                // point in this branch.
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .border(1.dp, AppColors.borderLightGrey, RoundedCornerShape(5.dp))
                        .clickable { onEarningsClick?.invoke() }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "Referrals & earnings",
                        color = AppColors.textColorMedium,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = openSansFamily
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_right_arrow),
                        contentDescription = "Referrals and earnings"
                    )
                }
            }
        }
        // The BENEFITS divider row is shown in every branch, right above the benefit cards in the
        // list.
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both dividers have weight 1f, so they split the width left beside the label equally,
            // which keeps the label centred.
            Divider(color = AppColors.borderLightGrey, thickness = 1.dp, modifier = Modifier.weight(1f))
            Text(
                text = "BENEFITS",
                modifier = Modifier.padding(horizontal = 10.dp),
                color = AppColors.textColorLightest,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily
            )
            Divider(color = AppColors.borderLightGrey, thickness = 1.dp, modifier = Modifier.weight(1f))
        }

    }


}
