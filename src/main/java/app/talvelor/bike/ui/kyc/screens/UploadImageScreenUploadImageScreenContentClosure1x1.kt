/*
 * Builds the lazy-list rows of the upload screen for one chosen document: its title, a description
 * row with an optional icon, and one or two upload cards. A click on a card's image reaches
 * uploadImageClicked with a side label, and remove clicks pass straight to onCancelImageClicked.
 * The caller owns all upload state, and this class only reads chosenDocument.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.bike.util.Util
import app.talvelor.bike.util.parseHexColor
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Lazy list content for [UploadImageScreenContent] (document title, description, upload cards).
 */
internal class UploadImageScreenUploadImageScreenContentClosure1x1(
    private val chosenDocument: Document,
    private val uploadImageClicked: (String) -> Unit,
    private val onCancelImageClicked: (Document, Boolean) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Opt-in is needed because GlideImage is marked as an experimental Glide Compose API.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Text(
                text = chosenDocument.title.toString(),
                fontSize = 16.sp,
                style = MyTypography.openSansMediumStyle,
            )
        }

        scope.item {
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The icon and its 8 dp end gap appear only when descriptionIcon is neither null
                // nor empty; otherwise the text starts at the row's left edge.
                if (!chosenDocument.descriptionIcon.isNullOrEmpty()) {
                    GlideImage(
                        model = chosenDocument.descriptionIcon,
                        contentDescription = "Document Image",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(20.dp),
                        contentScale = ContentScale.Fit
                    )
                }

                // A null description becomes an empty string before HTML parsing. A null
                // descriptionColor falls back to #6B6B6B, which parseHexColor turns into the value
                // given to Color.
                Text(
                    text = Util.fromHtml(chosenDocument.description?: "").toString(),
                    color = Color(parseHexColor(chosenDocument.descriptionColor ?: "#6B6B6B")),
                    fontSize = 14.sp,
                    lineHeight = 22.sp,
                    style = MyTypography.openSansLightStyle
                )
            }
        }
        // Both cards sit in one lazy item, so the back card scrolls with the front card as a
        // single unit, apart from the title and description items. The front card is always shown
        // and reports the label front.
        scope.item {
            UploadItemCard(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                isFront = true,
                document = chosenDocument,
                onImageClick = {
                    uploadImageClicked("front")
                },
                onRemoveClick = { document, b ->
                    onCancelImageClicked(document, b)
                },
            )

            // Only a back value of exactly 1 adds the second card: back 1 gives front and back
            // cards, while 0 or any other value leaves just the front card.
            if (chosenDocument.back == 1) {
                UploadItemCard(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    isFront = false,
                    document = chosenDocument,
                    onImageClick = {
                        uploadImageClicked("back")
                    },
                    onRemoveClick = { document, b ->
                        onCancelImageClicked(document, b)
                    },
                )
            }
        }
    }
}
