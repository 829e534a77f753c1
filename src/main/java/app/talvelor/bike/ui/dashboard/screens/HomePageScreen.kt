/*
 * Renders the home dashboard from a UI state: a top area, a section title and a card section whose
 * layout depends on how many cards the response holds. HomePageScreen picks what to draw from the
 * state and hands the response to HomePageWithDataScreen. That screen chooses the top area from
 * the response flags: a banner, an outside-city-boundary notice, or a looping Lottie animation.
 * Card taps travel up through each layout's onCardClick, and HomePageScreen adds haptic feedback
 * before calling the caller's handler.
 */
package app.talvelor.bike.ui.dashboard.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.homePageAssets.HomePageAssetsResponse
import app.talvelor.bike.models.homePageAssets.HomePageCard
import app.talvelor.bike.ui.dashboard.screenUiStates.HomePageUiState
import app.talvelor.bike.util.LocalStorage
import app.talvelor.design.designSystem.UiDesignHelper.GradientType.PRIMARY_GRADIENT
import app.talvelor.design.designSystem.UiDesignHelper.GradientType.SECONDARY_GRADIENT
import app.talvelor.design.designSystem.UiDesignHelper.GradientType.TERTIARY_GRADIENT
import app.talvelor.design.designSystem.UiDesignHelper.Size.MEDIUM
import app.talvelor.design.designSystem.UiDesignHelper.Size.SMALL
import app.talvelor.design.designSystem.UiDesignHelper.Types.PRIMARY
import app.talvelor.design.designSystem.UiDesignHelper.Types.SECONDARY
import app.talvelor.design.designSystem.UiDesignHelper.getBody
import app.talvelor.design.designSystem.UiDesignHelper.getColor
import app.talvelor.design.designSystem.UiDesignHelper.getContent
import app.talvelor.design.designSystem.UiDesignHelper.getGradient
import app.talvelor.design.designSystem.UiDesignHelper.getHeading
import app.talvelor.design.designSystem.UiDesignHelper.gradientBackground
import app.talvelor.design.designSystem.UiDesignHelper.toFontFamily
import app.talvelor.design.designSystem.UiDesignHelper.toFontWeight
import app.talvelor.design.designSystem.UiDesignHelper.toSp
import app.talvelor.design.yulucards.YuluLargeCard
import app.talvelor.design.yulucards.YuluMediumCard
import app.talvelor.design.yulucards.YuluSmallCard
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Entry point for the home tab. It reads the current value of homePageState on each recomposition
 * and routes it to a loader, to the data screen, or to nothing.
 */
@Composable
fun HomePageScreen(
    modifier: Modifier = Modifier,
    homePageState: State<HomePageUiState>? = null,
    onCardClick: (HomePageCard) -> Unit = { /* Default no-op */ }
) {
    // A null state and any state other than the three handled ones fall through to the empty else
    // branch, so nothing is drawn.
    when (val state = homePageState?.value) {
        is HomePageUiState.Loading -> {
            // fillMaxSize is applied to a fresh Modifier here, so the caller's modifier is not
            // used while loading.
            YuluLoaderScreen(modifier = Modifier.fillMaxSize())
        }

        is HomePageUiState.Success -> {
            // The haptic handle is read inside the branch because the composition local can only
            // be read from composable code. It is captured by the wrapper lambda below.
            val haptic = LocalHapticFeedback.current
            // Wraps the caller's click handler so that every card tap first fires a long-press
            // vibration and then forwards the same card unchanged.
            HomePageWithDataScreen(modifier, state.assets, onCardClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onCardClick(it)
            })
        }

        is HomePageUiState.Initial -> {
            // Initial is drawn exactly like Success, from the assets already carried in the state,
            // so cached or default content can show before a load finishes.
            val haptic = LocalHapticFeedback.current
            HomePageWithDataScreen(modifier, state.assets, onCardClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onCardClick(it)
            })
        }

        else -> {
            // Other states render nothing
        }
    }
}

/**
 * Lays out a weighted top area, a title, an 8dp gap and a card section in one column. A null
 * response still draws the fallback animation and the default title, but no cards.
 */
@Composable
fun HomePageWithDataScreen(
    modifier: Modifier = Modifier,
    homePageResponse: HomePageAssetsResponse?,
    onCardClick: (HomePageCard) -> Unit
) {
    // The 48dp bottom padding keeps the last cards clear of whatever sits below this screen.
    Column(modifier = modifier
        .fillMaxSize()
        .padding(bottom = 48.dp)) {
        // show_banner is checked first, so it wins over is_outside_city_boundry when both are
        // true. Each nullable banner field is passed through as is.
        if (homePageResponse?.show_banner == true) {
            YuluBannerOrOutsideCityBoundaryScreen(
                modifier = modifier.weight(1f),
                bannerImageUrl = homePageResponse.banner_data?.image_url,
                bannerText = homePageResponse.banner_data?.text,
                bannerCtaText = homePageResponse.banner_data?.cta_text,
                bannerCtaUrl = homePageResponse.banner_data?.cta_action_url
            )
        }
        else if (homePageResponse?.is_outside_city_boundry == true) {
            // The outside-boundary notice reuses the banner composable: header becomes the main
            // text and subHeader the secondary text. No URL is passed, so no "Click here" link
            // appears, and the null image URL falls back to the boundary drawable.
            YuluBannerOrOutsideCityBoundaryScreen(
                modifier = modifier.weight(1f),
                bannerText = homePageResponse.header,
                bannerCtaText = homePageResponse.subHeader
            )
        }
        else {
            // Used when neither flag is true, including when the response is null. weight(1f) lets
            // the animation take whatever height the title and cards leave over.
            LottiePreloader(modifier = modifier.weight(1f))
        }
        //Home page header
        Text(
            text = homePageResponse?.title ?: "Our Services",
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            fontSize = toSp(getHeading(SMALL.value).fontSize),
            fontFamily = toFontFamily(getHeading(SMALL.value).fontFamily),
            fontWeight = toFontWeight(getHeading(SMALL.value).fontWeight),
            lineHeight = toSp(getHeading(SMALL.value).lineHeight),
            color = getColor(getContent(PRIMARY.value))
        )

        // Fixed 8dp gap between the title and the card section.
        Spacer(modifier = Modifier.height(8.dp))
        //Home page cards count check
        when (homePageResponse?.home_page_cards?.size) {
            // Reaching a numeric branch means the size was non-null, so both the response and its
            // card list exist there.
            1 -> {
                // Exactly one card is shown as a single large card.
                homePageResponse.home_page_cards[0].let { card ->
                    SingleCardContent(
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                        card = card,
                        onCardClick = onCardClick
                    )
                }
            }
            // Exactly two cards go side by side as medium cards.
            2 -> {
                TwoCardsContent(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    cards = homePageResponse.home_page_cards,
                    onCardClick = onCardClick
                )
            }
            // Three cards: one medium card beside two stacked small cards.
            3 -> {
                ThreeCardsContent(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    cards = homePageResponse.home_page_cards,
                    onCardClick = onCardClick
                )
            }
            // Four cards go in a two-by-two arrangement of small cards.
            4 -> {
                FourCardsContent(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    cards = homePageResponse.home_page_cards,
                    onCardClick = onCardClick
                )
            }
            else -> {
                // Covers sizes of zero and above four, plus a null size. For a null list nothing
                // is drawn; an empty list gives an empty grid; five or more go to the scrolling
                // grid.
                homePageResponse?.home_page_cards?.let { cards ->
                    MoreThanFourCardsScreen(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        cards = cards,
                        onCardClick = onCardClick
                    )
                }
            }
        }
    }
}

/**
 * Draws a looping Lottie animation over a gradient background. The animation file and gradient
 * come from a remote config flag or, failing that, from a locally stored counter.
 */
@Composable
fun LottiePreloader(modifier: Modifier = Modifier) {
    // The remote config boolean "SHOW_FESTIVE_LOTTIE" is read on every recomposition. When it is
    // true, the local counter is ignored entirely.
    if( YuluConsumerApplication.getInstance()
            .remoteConfig
            .getBoolean("SHOW_FESTIVE_LOTTIE")) {
        // Loads the raw diwali resource. The composition stays null until loading finishes, and
        // LottieAnimation draws nothing until then.
        val updateComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.diwali)
        )
        // playOnce starts false and is set true by the effect after the first composition. That
        // flips isPlaying and starts the animation once the screen is actually on screen.
        var playOnce by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { playOnce = true }
        val animateState by animateLottieCompositionAsState(
            updateComposition,
            playOnce,
            iterations = LottieConstants.IterateForever
        )
        // The gradient is computed once per composition instance and reused across recompositions.
        val gradientColors = remember { getGradient(PRIMARY_GRADIENT.value) }

        LottieAnimation(
            composition = updateComposition,
            progress = animateState,
            modifier = modifier.gradientBackground(gradientColors.colors, gradientColors.direction),
            contentScale = ContentScale.Crop)
    } else {
        // LOTTIE_COUNT is read from regPrefs on every recomposition, and -1 is the default when
        // the key is absent.
        val context = LocalContext.current
        // Only 0, 1 and 2 pick distinct files. For example, a count of 1 gives new_leaf, while -1
        // or 3 falls back to new_bolt.
        val lottieCount = LocalStorage.getInstance(context).regPrefs.getInt("LOTTIE_COUNT", -1)
        //Lottie arrangement logic
        val lottieFile = remember(lottieCount) {
            // Keyed on lottieCount, so the resource id is recomputed only when the stored count
            // changes.
            when (lottieCount) {
                0 -> R.raw.new_bolt
                1 -> R.raw.new_leaf
                2 -> R.raw.new_arrow
                else -> R.raw.new_bolt
            }
        }

        // The gradient follows the same index as the file, so 0, 1 and 2 map to the primary,
        // secondary and tertiary gradients. Every other value, including the default -1, uses
        // primary.
        val gradientColors = remember(lottieCount) {
            when (lottieCount) {
                0 -> getGradient(PRIMARY_GRADIENT.value)
                1 -> getGradient(SECONDARY_GRADIENT.value)
                2 -> getGradient(TERTIARY_GRADIENT.value)
                else -> getGradient(PRIMARY_GRADIENT.value)
            }
        }

        // Same deferred start as the other branch: the animation begins playing only after the
        // first composition completes.
        var playOnce by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) { playOnce = true }

        // Changing lottieFile produces a new spec, so a changed count reloads the matching
        // animation.
        val updateComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieFile))
        val progress by animateLottieCompositionAsState(
            updateComposition,
            playOnce,
            iterations = LottieConstants.IterateForever
        )

        // ContentScale.Crop fills the weighted area and clips the overflow. The gradient shows
        // through wherever the animation is transparent.
        LottieAnimation(
            composition = updateComposition,
            progress = progress,
            modifier = modifier.gradientBackground(gradientColors.colors, gradientColors.direction),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Shows an image, an optional heading and an optional row holding secondary text and a link,
 * centred on the tertiary gradient. Both the banner and the outside-boundary notice use this
 * screen.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun YuluBannerOrOutsideCityBoundaryScreen(
    modifier: Modifier = Modifier,
    bannerImageUrl: String? = null,
    bannerText: String? = null,
    bannerCtaText: String? = null,
    bannerCtaUrl: String? = null
) {
    // Not wrapped in remember, so the gradient is looked up again on each recomposition.
    val gradient = getGradient(TERTIARY_GRADIENT.value)
    Column(modifier = modifier
        .gradientBackground(
            colors = gradient.colors,
            direction = gradient.direction
        ), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {

        // A null or empty URL falls back to the local ic_outside_city_boundry drawable; otherwise
        // Glide loads the URL into a fixed 200dp box.
        GlideImage(
            model = if (bannerImageUrl.isNullOrEmpty()) R.drawable.ic_outside_city_boundry else bannerImageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(200.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(16.dp))
        // A null heading is skipped, but the spacers around it are still laid out.
        bannerText?.let {
            Text(
                text = it,
                fontSize = toSp(getHeading(MEDIUM.value).fontSize),
                fontFamily = toFontFamily(getHeading(MEDIUM.value).fontFamily),
                fontWeight = toFontWeight(getHeading(MEDIUM.value).fontWeight),
                lineHeight = toSp(getHeading(MEDIUM.value).lineHeight),
                color = getColor(getContent(PRIMARY.value))
            )
        }

        Spacer(Modifier.height(8.dp))
        // Aligns the secondary text and the link along their top edges, with an 8dp gap between
        // them.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // Drawn only when text was provided, in the secondary content colour.
            bannerCtaText?.let {
                Text(
                    text = it,
                    fontSize = toSp(getBody(MEDIUM.value).fontSize),
                    fontFamily = toFontFamily(getBody(MEDIUM.value).fontFamily),
                    fontWeight = toFontWeight(getBody(MEDIUM.value).fontWeight),
                    lineHeight = toSp(getBody(MEDIUM.value).lineHeight),
                    color = getColor(getContent(SECONDARY.value))
                )
            }

            // The "Click here" link appears only when a CTA URL is given, so it never shows in
            // outside-boundary mode.
            bannerCtaUrl?.let { ctaUrl ->
                val context = LocalContext.current
                // The context is captured during composition so the click lambda can start an
                // activity later.
                Text(
                    text = "Click here",
                    modifier = Modifier
                        .clickable {
                            // Open the banner's call-to-action link
                            try {
                                // Opens the parsed URI with ACTION_VIEW. Only
                                // ActivityNotFoundException is caught, and in that case the tap
                                // does nothing.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ctaUrl)))
                            } catch (e: ActivityNotFoundException) {
                                // No installed app can open this link
                            }
                        },
                    fontSize = toSp(getBody(MEDIUM.value).fontSize),
                    fontFamily = toFontFamily(getBody(MEDIUM.value).fontFamily),
                    fontWeight = toFontWeight(getBody(MEDIUM.value).fontWeight),
                    lineHeight = toSp(getBody(MEDIUM.value).lineHeight),
                    color = getColor(getContent(PRIMARY.value)),
                    textDecoration = TextDecoration.Underline
                )
            }
        }
    }
}

/**
 * Maps a single card's fields onto a large card. A null show_tag counts as false, and the tap
 * passes back the card itself.
 */
@Composable
fun SingleCardContent(
    modifier: Modifier = Modifier,
    card: HomePageCard,
    onCardClick: (HomePageCard) -> Unit,
) {
    // The caller's modifier, which carries the horizontal padding, is applied directly to the
    // card.
    YuluLargeCard(
        modifier = modifier,
        title = card.card_title,
        subtitle = card.card_subtitle,
        imageUrl = card.image_url,
        showTag = card.show_tag ?: false,
        tagText = card.tag_text,
        onClick = { onCardClick(card) }
    )
}

/**
 * Expects at least two cards and reads only indices 0 and 1. The caller only sends exactly two.
 */
@Composable
fun TwoCardsContent(
    modifier: Modifier = Modifier,
    cards: List<HomePageCard>,
    onCardClick: (HomePageCard) -> Unit
) {
    // Centres the cards vertically in the row, so cards of different heights line up on their
    // middles.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each card takes weight 1f, so the two cards split the width left after the 24dp spacer
        // equally.
        YuluMediumCard(
            modifier = Modifier.weight(1f),
            title = cards[0].card_title,
            subtitle = cards[0].card_subtitle,
            imageUrl = cards[0].image_url,
            showTag = cards[0].show_tag ?: false,
            tagText = cards[0].tag_text,
            onClick = { onCardClick(cards[0]) }
        )
        // Fixed 24dp gap between the cards, which is not part of the weighted width.
        Spacer(modifier = Modifier.width(24.dp))
        YuluMediumCard(
            modifier = Modifier.weight(1f),
            title = cards[1].card_title,
            subtitle = cards[1].card_subtitle,
            imageUrl = cards[1].image_url,
            showTag = cards[1].show_tag ?: false,
            tagText = cards[1].tag_text,
            onClick = { onCardClick(cards[1]) }
        )
    }
}

/**
 * Expects at least three cards: index 0 goes on the left, and indices 1 and 2 are stacked on the
 * right.
 */
@Composable
fun ThreeCardsContent(
    modifier: Modifier = Modifier,
    cards: List<HomePageCard>,
    onCardClick: (HomePageCard) -> Unit
) {
    // Each half is a weighted inner Row, so the two columns get equal width regardless of card
    // size.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Medium card
        Row(modifier = Modifier.weight(1f)) {
            // No modifier is passed, so the medium card uses its own default size within its half.
            YuluMediumCard(
                title = cards[0].card_title,
                subtitle = cards[0].card_subtitle,
                imageUrl = cards[0].image_url,
                showTag = cards[0].show_tag ?: false,
                tagText = cards[0].tag_text,
                onClick = { onCardClick(cards[0]) }
            )
        }
        //spacing
        Spacer(modifier = Modifier.width(24.dp))
        // Two small cards stacked
        Row(modifier = Modifier.weight(1f)) {
            // Stacks the two small cards with an 8dp gap, in list order from top to bottom.
            Column {
                YuluSmallCard(
                    title = cards[1].card_title,
                    imageUrl = cards[1].image_url,
                    showTag = cards[1].show_tag ?: false,
                    tagText = cards[1].tag_text,
                    onClick = { onCardClick(cards[1]) }
                )
                Spacer(modifier = Modifier.height(8.dp))
                YuluSmallCard(
                    title = cards[2].card_title,
                    imageUrl = cards[2].image_url,
                    showTag = cards[2].show_tag ?: false,
                    tagText = cards[2].tag_text,
                    onClick = { onCardClick(cards[2]) }
                )
            }
        }
    }
}

/**
 * Expects at least four cards. Indices 0 and 1 fill the left column and indices 2 and 3 fill the
 * right, each column ordered top to bottom.
 */
@Composable
fun FourCardsContent(
    modifier: Modifier = Modifier,
    cards: List<HomePageCard>,
    onCardClick: (HomePageCard) -> Unit
) {
    // The outer row has no vertical alignment set, so both columns sit at the top.
    Row(modifier = modifier) {
        Row(modifier = Modifier.weight(1f)) {
            Column {
                YuluSmallCard(
                    title = cards[0].card_title,
                    imageUrl = cards[0].image_url,
                    showTag = cards[0].show_tag ?: false,
                    tagText = cards[0].tag_text,
                    onClick = { onCardClick(cards[0]) }
                )
                Spacer(modifier = Modifier.height(8.dp))
                YuluSmallCard(
                    title = cards[1].card_title,
                    imageUrl = cards[1].image_url,
                    showTag = cards[1].show_tag ?: false,
                    tagText = cards[1].tag_text,
                    onClick = { onCardClick(cards[1]) }
                )
            }
        }
        // The 24dp horizontal gap matches the two- and three-card layouts.
        Spacer(modifier = Modifier.width(24.dp))
        Row(modifier = Modifier.weight(1f)) {
            Column {
                YuluSmallCard(
                    title = cards[2].card_title,
                    imageUrl = cards[2].image_url,
                    showTag = cards[2].show_tag ?: false,
                    tagText = cards[2].tag_text,
                    onClick = { onCardClick(cards[2]) }
                )
                Spacer(modifier = Modifier.height(8.dp))
                YuluSmallCard(
                    title = cards[3].card_title,
                    imageUrl = cards[3].image_url,
                    showTag = cards[3].show_tag ?: false,
                    tagText = cards[3].tag_text,
                    onClick = { onCardClick(cards[3]) }
                )
            }
        }
    }
}

/**
 * Lays out any number of cards as small cards in a lazily composed, scrolling grid. An empty list
 * renders an empty grid.
 */
@Composable
fun MoreThanFourCardsScreen(
    modifier: Modifier = Modifier,
    cards: List<HomePageCard>,
    onCardClick: (HomePageCard) -> Unit
) {
    // Fixed two columns with 24dp between rows. No horizontal spacing is set, so columns meet with
    // only the cards' own margins.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Cards fill the grid row by row in list order: indices 0 and 1 on the first row, 2 and 3
        // on the next.
        items(cards) { card ->
            YuluSmallCard(
                title = card.card_title,
                imageUrl = card.image_url,
                showTag = card.show_tag ?: false,
                tagText = card.tag_text,
                onClick = { onCardClick(card) }
            )
        }
    }
}
