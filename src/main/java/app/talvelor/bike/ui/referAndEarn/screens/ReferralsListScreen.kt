/*
 * Renders the referrals list screen in Jetpack Compose from a ReferralsListViewModel.UiState. It
 * shows a counts header, then either an empty state with a refer-now button or Pending/Success
 * tabs with a search field and a lazy list of referral rows. referralsListScreen collects the view
 * model's uiState flow and hands each snapshot to referralsListBody, which picks the layout. Every
 * user action leaves through a callback lambda, so nothing here changes state itself. The tab
 * labels "Pending" and "Success" are literal strings compared with state.selectedTab in several
 * places, so they must match the values the view model stores.
 */
package app.talvelor.bike.ui.referAndEarn.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import app.talvelor.bike.R
import app.talvelor.bike.models.referrals.UserReferralModel
import app.talvelor.bike.ui.referAndEarn.viewmodel.ReferralsListViewModel
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stateless body that decides purely from the given state. The loading flag is checked first, then
 * whether any referrals exist at all, then whether the filtered list for the current tab and query
 * is empty.
 */
@Composable
fun referralsListBody(
    state: ReferralsListViewModel.UiState,
    onReferNow: () -> Unit,
    onTabSelected: (String, String) -> Unit,
    onSearchChanged: (String) -> Unit,
    onReferAgain: (String) -> Unit,
    onCall: (UserReferralModel) -> Unit,
    onSearchFocused: () -> Unit,
) {
    // A Box rather than a bare Column, so the progress indicator at the end can be centred on top
    // of whatever the column shows.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = 16.dp),
        ) {
            Spacer(modifier = Modifier.height(40.dp))
            // Both counts fall back to 0 while referralsResponse is null, so the header is always
            // drawn, even before the first response arrives.
            referralListCountsHeader(
                quickRideCount = state.referralsResponse?.totalReferredShared ?: 0,
                rentalCount = state.referralsResponse?.totalReferredRental ?: 0,
                modifier = Modifier.fillMaxWidth()
            )
            // While inProgress is true, nothing below the header is composed, and only the
            // overlaid spinner signals loading.
            if (!state.inProgress) {
                val referrals = state.referralsResponse?.referrals
                // isNullOrEmpty covers both a missing response and an empty list. A finished load
                // with a null response therefore also reaches the empty state, with an empty
                // title.
                if (referrals.isNullOrEmpty()) {
                    // weight(1f) gives the empty state all remaining column height below the
                    // header, and the top padding is applied inside that space.
                    noDataLayout(
                        title = state.referralsResponse?.referralsTitle ?: "",
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .padding(top = 68.dp)
                            .align(Alignment.CenterHorizontally),
                        onReferNow = onReferNow
                    )
                } else {
                    Spacer(modifier = Modifier.height(32.dp))
                    tabAndSearchLayout(
                        state = state,
                        onTabSelected = onTabSelected,
                        onSearchChanged = onSearchChanged,
                        onSearchFocused = onSearchFocused,
                    )
                    // The overall list is non-empty here, so an empty filtered list means either
                    // the selected tab has no referrals or the search query removed every row.
                    if (state.filteredReferralsList.isEmpty()) {
                        // hasReferralsForTab() is passed as isSearchActive: true means the tab has
                        // rows, so the emptiness comes from the search. The top gap is 72dp with a
                        // blank query and 16dp once a query has been typed.
                        noDataInTabLayout(
                            selectedTab = state.selectedTab,
                            isSearchActive = state.hasReferralsForTab(),
                            searchQuery = state.searchQuery,
                            modifier = Modifier.padding(top = if (state.searchQuery.isBlank()) 72.dp else 16.dp)
                        )
                    } else {
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            contentPadding = PaddingValues(vertical = 24.dp)
                        ) {
                            // Each row receives the same tab and hasReferralsForTab() value. Rows
                            // therefore decide their trailing buttons from the tab, not from
                            // anything on the model.
                            items(state.filteredReferralsList) { item ->
                                userListItem(
                                    model = item,
                                    selectedTab = state.selectedTab,
                                    isSearchActive = state.hasReferralsForTab(),
                                    onReferAgain = onReferAgain,
                                    onCall = onCall
                                )
                            }
                        }
                    }
                }
            }
        }
        // The spinner also appears while a share is in progress, drawn over the already-visible
        // list without hiding it.
        if (state.shareInProgress || state.inProgress) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
fun referralsListScreen(
    model: ReferralsListViewModel,
    onTabSelected: (tabName: String, searchQuery: String) -> Unit,
    onSearchChanged: (q: String) -> Unit,
    onReferAgain: (userName: String) -> Unit,
    onCall: (UserReferralModel) -> Unit,
    onReferNow: () -> Unit,
    onSearchFocused: () -> Unit
) {
    // collectAsState makes the screen recompose on every new UiState the view model emits.
    val uiState by model.uiState.collectAsState()
    referralsListBody(
        state = uiState,
        onReferNow = onReferNow,
        onTabSelected = onTabSelected,
        onSearchChanged = onSearchChanged,
        onReferAgain = onReferAgain,
        onCall = onCall,
        onSearchFocused = onSearchFocused
    )
}

@Composable
fun tabAndSearchLayout(
    state: ReferralsListViewModel.UiState,
    onTabSelected: (tabName: String, searchQuery: String) -> Unit,
    onSearchChanged: (q: String) -> Unit,
    onSearchFocused: () -> Unit
) {
    // The selected index is found by string match. If selectedTab is neither label, indexOf gives
    // -1, and getOrNull in the indicator then draws no indicator instead of indexing out of range.
    val tabs = listOf("Pending", "Success")
    val selectedTabIndex = tabs.indexOf(state.selectedTab)
    TabRow(
        selectedTabIndex = selectedTabIndex,
        containerColor = Color.White,
        indicator = { tabPositions ->
            tabPositions.getOrNull(selectedTabIndex)?.let { position ->
                TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(position))
            }
        },
        divider = {},
    ) {
        tabs.forEach { title ->
            Tab(
                selected = state.selectedTab == title,
                onClick = {
                    onTabSelected(title, state.searchQuery)
                },
                text = {
                    Text(text = title)
                }
            )
        }
    }
    // The search field exists only when the selected tab has referrals. A tab with none shows just
    // the tab row and the empty message.
    if (state.hasReferralsForTab()) {
        // The focus manager is read during composition because LocalFocusManager cannot be read
        // inside the click lambda where clearFocus is called.
        val focusManager = LocalFocusManager.current
        Spacer(modifier = Modifier.height(16.dp))
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = { onSearchChanged(it) },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // onFocusChanged also reports losing focus, so the check limits the callback
                    // to moments when the field gains focus.
                    if(it.isFocused) {
                        onSearchFocused()
                    }
                },
            textStyle = MyTypography.openSansLightStyle.copy(fontSize = 12.sp),
            placeholder = { Text(text = "Search for name") },
            leadingIcon = {
                Icon(
                    Icons.Default.Search,
                    contentDescription = "Search"
                )
            },
            trailingIcon = {
                // Clears the query and drops focus from the search field
                if (state.searchQuery.isNotEmpty()) {
                    IconButton(onClick = {
                        onSearchChanged("")
                        focusManager.clearFocus()
                    }) {
                        Icon(
                            Icons.Default.Close,
                            contentDescription = "Clear"
                        )
                    }
                }
            },
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = AppColors.borderLightGrey,
                unfocusedBorderColor = AppColors.borderLightGrey,
                focusedTextColor = AppColors.textColorLight,
                unfocusedTextColor = AppColors.textColorLight,
            ),
            singleLine = true,
        )
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun userListItem(
    model: UserReferralModel,
    selectedTab: String,
    isSearchActive: Boolean,
    onReferAgain: (userName: String) -> Unit,
    onCall: (UserReferralModel) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A serviceType of "rental" selects one drawable, and any other value, null included,
        // selects the other. The same drawable is used while the image loads and when loading
        // fails.
        val imageFallback = if (model.serviceType == "rental")
            R.drawable.ico_dex_selected__1 else R.drawable.ic_icn_miracle_v5
        GlideImage(
            model = model.imageUrl,
            contentDescription = "Bike",
            modifier = Modifier
                .size(32.dp)
                .background(
                    AppColors.borderLightGrey,
                    RoundedCornerShape(5.dp)
                )
                .padding(6.dp),
            contentScale = ContentScale.Crop,
            loading = placeholder(imageFallback),
            failure = placeholder(imageFallback),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Text(
                text = model.title ?: "",
                color = AppColors.textColorDark,
                style = MyTypography.openSansMediumStyle.copy(fontSize = 12.sp)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = model.subtitle ?: "",
                color = AppColors.textColorLight,
                style = MyTypography.openSansLightStyle.copy(fontSize = 10.sp)
            )
        }
        // Pending rows get the refer-again button and a call icon; rows in any other tab show the
        // referral date on the right instead.
        if (selectedTab == "Pending") {
            Row(
                modifier = Modifier
                    .weight(1f, fill = true),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The button is enabled only when referAgainCtaEnabled is exactly true, so null
                // disables it. A click forwards the title (or "" when null) only when
                // isSearchActive is true.
                blueButton(
                    modifier = Modifier.height(28.dp),
                    onClick = {
                        if (isSearchActive) {
                            onReferAgain(model.title ?: "")
                        }
                    },
                    enabled = model.referAgainCtaEnabled == true,
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
                    content = { Text(text = "Refer Again") }
                )
                Spacer(modifier = Modifier.width(16.dp))
                // Modifier order matters here. The grey circle and the click target both cover the
                // full 28dp, and the padding applied last insets only the icon by 4dp on each
                // side.
                Image(
                    painter = painterResource(R.drawable.ic_call),
                    contentDescription = "Call",
                    modifier = Modifier
                        .background(AppColors.borderLightGrey, CircleShape)
                        .size(28.dp)
                        .clickable { onCall(model) }
                        .padding(4.dp),
                    contentScale = ContentScale.Fit
                )
            }
        } else {
            // The weighted spacer pushes the date to the row's end edge, mirroring the weighted
            // Row used in the Pending branch.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            // referredTimestamp is treated as seconds and multiplied by 1000 for Date's
            // milliseconds, so 90 becomes 90,000 ms. The formatter uses the default locale and the
            // device time zone, and it is rebuilt on each recomposition of the row.
            val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            val date = sdf.format(Date(model.referredTimestamp * 1000))
            Text(
                text = date,
                color = AppColors.textColorLight,
                style = MyTypography.openSansLightStyle.copy(fontSize = 10.sp)
            )
        }
    }
}

/**
 * Shown when the selected tab has no items: either the tab has no referrals at all,
 * or the current search query matched nothing.
 */
@Composable
fun noDataInTabLayout(
    selectedTab: String,
    isSearchActive: Boolean,
    searchQuery: String,
    modifier: Modifier = Modifier
) {
    // With isSearchActive true and an empty query, neither branch runs and nothing is drawn. Only
    // the two cases below produce visible text.
    if (!isSearchActive) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_refer_announcement),
                contentDescription = "Loudspeaker"
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Any tab other than "Pending" gets the successful-referrals wording.
            Text(
                text = if (selectedTab == "Pending") "You don't have any pending referrals"
                else "You don't have any successful referrals",
                color = AppColors.textColorBlack,
                style = MyTypography.openSansMediumStyle.copy(fontSize = 16.sp)
            )
        }
    } else if (searchQuery.isNotEmpty()) {
        // The typed query is echoed verbatim inside quotes in the message.
        Column(modifier = modifier.fillMaxWidth()) {
            Text(
                text = "No results for \"$searchQuery\"",
                color = AppColors.textColorBlack,
                style = MyTypography.headingStyle.copy(fontSize = 16.sp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Check the spelling or search again",
                color = AppColors.textColorLight,
                style = MyTypography.openSansLightStyle.copy(fontSize = 12.sp)
            )
        }
    }
}

/**
 * Whole-screen empty state used when the response has no referrals at all; the title comes from
 * the server response rather than a local string.
 */
@Composable
fun noDataLayout(
    title: String,
    onReferNow: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_refer_announcement),
            contentDescription = "Loudspeaker"
        )
        // The fixed 170dp width makes longer titles wrap onto several centred lines instead of
        // spanning the screen.
        Text(
            text = title,
            modifier = Modifier.width(170.dp),
            color = AppColors.textColorBlack,
            style = MyTypography.headingStyle.copy(fontSize = 16.sp)
        )
        blueButton(
            onClick = onReferNow,
            contentPadding = PaddingValues(horizontal = 51.dp, vertical = 12.dp),
            content = { Text(text = "Refer Now") }
        )
    }
}

/**
 * Shows a pre-formatted count above its label. The count is taken as a string, so callers decide
 * its formatting.
 */
@Composable
fun referralCountLayout(count: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = count,
            fontSize = 24.sp,
            style = MyTypography.headingStyle
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = label,
            fontSize = 10.sp,
            style = MyTypography.openSansLightStyle
        )
    }
}

/**
 * Summary card above the list. quickRideCount is fed from totalReferredShared and rentalCount from
 * totalReferredRental by referralsListBody.
 */
@Composable
fun referralListCountsHeader(
    quickRideCount: Int,
    rentalCount: Int,
    modifier: Modifier = Modifier
) {
    // Background and border share the same 12dp rounded shape, so the fill and the outline line
    // up. The padding comes last and only adds vertical space inside the card.
    Row(
        modifier = modifier
            .background(Color(0xFFFAFDFF), RoundedCornerShape(12.dp))
            .border(1.dp, Color(0xFFDCE8FA), RoundedCornerShape(12.dp))
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        referralCountLayout(quickRideCount.toString(), "Quick ride")
        // The divider image has an empty content description, as it carries no information beyond
        // separating the two counts.
        Image(
            painter = painterResource(R.drawable.ic_vertical_divider),
            contentDescription = ""
        )
        referralCountLayout(rentalCount.toString(), "Rental")
    }
}
