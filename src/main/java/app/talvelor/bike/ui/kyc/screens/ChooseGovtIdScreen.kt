/*
 * Shows a screen where the user picks one identity document from a KYC group and then passes that
 * choice on. ChooseGovtIdScreen hands its group to DocumentListScreen. DocumentListScreen wraps
 * ChooseGovtIdScreenContent in a Scaffold with a titled top bar and a back button. The content
 * composable owns the single selection in remembered state and draws one RadioItem per document.
 * Each RadioItem reports taps through onClick, which writes the new selection into that state. The
 * Continue button reads the state and calls onContinueClicked only when a document is chosen.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.talvelor.bike.R
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.models.kycVerification.KycGroup
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.design.cards.theme.AppColors

/**
 * Entry point for choosing an ID document; it only forwards to DocumentListScreen, which
 * preselects the group's recommended document when there is one.
 */
@Composable
fun ChooseGovtIdScreen(
    modifier: Modifier = Modifier,
    groupItem: KycGroup,
    onBackClicked: () -> Unit,
    onContinueClicked: (Document) -> Unit
) {
    DocumentListScreen(
        modifier = modifier,
        group = groupItem,
        onBackClicked = onBackClicked,
        onContinueClicked = onContinueClicked
    )
}

/**
 * Shows the documents as a single-choice list with a Continue button below it. The remember call
 * that builds the initial selection has no key, so the preselection is computed once from items on
 * the first composition. If items changes later, the selection is not reset.
 */
@Composable
fun ChooseGovtIdScreenContent(
    modifier: Modifier = Modifier,
    items: List<Document>,
    title: String,
    onContinueClicked: (Document) -> Unit,
) {
    // The recommended document is preselected; without one, nothing is selected at first.
    val selectedDocumentState = remember { mutableStateOf(items.firstOrNull { it.isRecommended == 1 }) }

    // Fills the space it is given and adds 16dp of padding on every side, so the title, list and
    // button share the same inset.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        Text(title, style = MyTypography.openSansMediumStyle, fontSize = 16.sp)
        Spacer(modifier = Modifier.height(24.dp))

        // weight(1f) gives the list all the height left after the title and button. This keeps the
        // button at the bottom, and the list scrolls when it has more rows than fit.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Every row gets the same current selection, and RadioItem decides for itself whether
            // it is the selected one. A tap stores the tapped document as the new selection.
            items(items) { document ->
                RadioItem(
                    document = document,
                    selected = selectedDocumentState.value,
                    onClick = { selectedDocumentState.value = it })
            }
        }

        // The handler is rebuilt only when onContinueClicked changes. It reads
        // selectedDocumentState.value when it is clicked, not when it is created, so it always
        // sees the latest choice.
        val continueClicked = remember(onContinueClicked) {
            {
                // The state is null until a document is chosen when none is recommended; only a
                // current choice is passed to onContinueClicked.
                selectedDocumentState.value.run {
                    when {
                        this == null -> {
                        }

                        else -> onContinueClicked(this)
                    }
                }
            }
        }
        // The button is never disabled. A tap while nothing is selected falls into the empty null
        // branch and does nothing.
        Button(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .align(Alignment.CenterHorizontally),
            onClick = continueClicked,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.appBlue
            ),
            contentPadding = PaddingValues(horizontal = 56.dp, vertical = 10.dp)
        ) {
            Text("Continue")
        }
    }
}

/**
 * Opting in is needed because TopAppBar is marked experimental. The top bar shows groupTitle, or
 * an empty title when it is null. The content receives the Scaffold's inner padding so it is not
 * drawn under the bar. When groupIdSelectTitle is null, a fixed prompt is used instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentListScreen(
    modifier: Modifier = Modifier,
    group: KycGroup,
    onBackClicked: () -> Unit,
    onContinueClicked: (Document) -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(group.groupTitle ?: "")
                },
                navigationIcon = {
                    IconButton(onBackClicked) {
                        // The string "back" is the icon's content description for accessibility
                        // services.
                        Icon(painterResource(R.drawable.ic_back_arrow), "back")
                    }
                }
            )
        }
    ) { innerPadding ->
        ChooseGovtIdScreenContent(
            modifier = modifier.padding(innerPadding),
            items = group.groupDocuments,
            title = group.groupIdSelectTitle ?: "Please select the document that you wish to upload.",
            onContinueClicked = onContinueClicked,
        )
    }
}


/**
 * Draws one document row. Both the whole row and the radio button call onClick with this row's
 * document. The row counts as selected when document == selected, so Document's equals decides
 * this, and a null selection matches no row.
 */
@Composable
fun RadioItem(
    modifier: Modifier = Modifier,
    document: Document,
    selected: Document?,
    onClick: (Document) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .clickable { onClick(document) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When title is null, the row draws no text, badge or radio button. It still keeps its
        // padding and click handler, and the divider below it still appears.
        document.title?.run {
            Text(
                this,
                modifier = Modifier,
                fontSize = 14.sp,
                style = MyTypography.openSansLightStyle
            )

            // The badge uses the same isRecommended == 1 test that picks the preselected document,
            // so a preselected row also carries this label.
            if (document.isRecommended == 1) {
                Text(
                    "Recommended",
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF4E45C8))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = AppColors.white,
                    fontSize = 12.sp,
                    style = MyTypography.openSansLightStyle,
                )
            }
            // The weighted spacer takes up the free width and pushes the radio button to the row's
            // end.
            Spacer(Modifier.weight(1f))
            RadioButton(
                selected = document == selected,
                onClick = { onClick(document) },
                colors = RadioButtonDefaults.colors(
                    selectedColor = AppColors.appBlue,
                    unselectedColor = AppColors.color_DDDDDD,
                    disabledSelectedColor = Color.Transparent,
                    disabledUnselectedColor = Color.Transparent,
                )
            )
        }
    }
    // The divider sits outside the Row, so one is drawn under every document, even one whose title
    // is null.
    HorizontalDivider(thickness = 0.5.dp)
}
