/*
 * Builds the Compose screen where the user adds and submits images of an ID document.
 * UploadImageScreen wraps everything in a Scaffold: the top bar gets the title and the back and
 * close callbacks, and the body gets UploadImageScreenContent's inputs. UploadImageScreenContent
 * puts a lazy list above a divider and a Submit button whose enabled state is worked out from the
 * Document. UploadItemCard stacks ImageContent, a description and DocumentStatusView for one side
 * of the document. Across these callbacks, a Boolean side flag is true for the front image and
 * false for the back.
 */
package app.talvelor.bike.ui.kyc.screens

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvelor.bike.R
import app.talvelor.bike.models.kycVerification.Document
import app.talvelor.bike.ui.cropper.CropImage
import app.talvelor.bike.ui.kyc.DocumentStatus
import app.talvelor.bike.ui.theme.MyTypography
import app.talvelor.bike.util.parseHexColor
import app.talvelor.design.cards.theme.AppColors
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Entry composable; the top bar and body are built by closure objects that receive the same
 * callbacks, and the context is read once here and handed to the top bar.
 */
@Composable
fun UploadImageScreen(
    modifier: Modifier = Modifier,
    document: Document,
    title: String = "Government Id",
    showBackButton: Boolean = false,
    onSubmitClick: () -> Unit,
    onImageClick: (Boolean) -> Unit,
    onRemoveImage: (Document, Boolean) -> Unit,
    onBackClick: (Context) -> Unit = UploadImageScreenUploadImageScreenClosure,
    onCloseClick: (Context) -> Unit,
) {
    val context = LocalContext.current

    // Resets the shared CropImage flag on every composition of this screen, including
    // recompositions, not just the first time it appears.
    CropImage.isActive = false

    Scaffold(
        topBar = { UploadImageScreenUploadImageScreenClosure2(title, onCloseClick, context, showBackButton, onBackClick).invoke() },
        content = { UploadImageScreenUploadImageScreenClosure3(modifier, document, onSubmitClick, onImageClick, onRemoveImage).invoke(it) }
    )
}

@Composable
fun UploadImageScreenContent(
    modifier: Modifier = Modifier,
    document: Document,
    onSubmitClick: () -> Unit,
    onImageClick: (Boolean) -> Unit,
    onRemoveImage: (Document, Boolean) -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight lets the list take all height left over after the divider and button, so the
        // button stays at the bottom instead of scrolling away.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            content = UploadImageScreenUploadImageScreenContentClosure1x1(document, { side -> onImageClick(side == "front") }, onRemoveImage)
        )
        Divider(
            color = AppColors.borderLightGrey,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            thickness = 1.dp
        )
        Button(
            onClick = UploadImageScreenUploadImageScreenContentClosure1x2x1(onSubmitClick),
            modifier = Modifier
                .padding(bottom = 36.dp)
                .align(Alignment.CenterHorizontally),
            enabled = document.front == 1 && document.frontImageUri != null && ((document.back == 0) || (document.backImageUri != null)
                    ),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.appBlue),
            contentPadding = PaddingValues(horizontal = 56.dp, vertical = 10.dp),
        ) {
            Text(
                text = "Submit",
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontFamily = FontFamily(Font(R.font.open_sans_semi_bold)),
                    fontWeight = FontWeight.W600,
                    color = Color(0xFFFFFFFF),
                )
            )
        }
    }
}

/**
 * One card of fixed 210dp height for a single side, with its caption and verification status under
 * it; isFront picks which fields of the Document are read.
 */
@Composable
fun UploadItemCard(
    modifier: Modifier = Modifier,
    isFront: Boolean,
    document: Document,
    onImageClick: () -> Unit,
    onRemoveClick: (Document, Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(210.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(1.dp, AppColors.borderLightGrey),
            content = { UploadImageScreenUploadItemCardClosure1x1(isFront, document, onImageClick, onRemoveClick).invoke(this) }
        )
        Text(
            text = if (isFront) document.frontDescription ?: "1. Front of ID" else document.backDescription ?: "2. Back of ID",
            style = MyTypography.openSansLightStyle,
            fontSize = 14.sp,
            color = Color(parseHexColor(document.descriptionColor ?: "#6B6B6B")),
            modifier = Modifier.padding(8.dp)
        )
        DocumentStatusView(isFront, document)
    }
}

@Composable
fun DocumentStatusView(isFront: Boolean, document: Document) {
    val statusValue = if (isFront) document.frontImageStatus else document.backImageStatus
    // Finds the enum entry whose value equals the stored status. A null status, or one that
    // matches no entry, gives null and falls to the else branch, which shows nothing.
    val status = statusValue?.let { value -> DocumentStatus.values().firstOrNull { it.value == value } }

    when (status) {
        DocumentStatus.APPROVED -> StatusApprovedView()
        DocumentStatus.REJECTED -> StatusRejectedView()
        // REUPLOAD looks the same as REJECTED, so the user sees "Try Again" for both.
        DocumentStatus.REUPLOAD -> StatusRejectedView()
        else -> {}
    }
}

@Composable
fun StatusApprovedView() {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(width = 14.dp, height = 16.dp),
            tint = AppColors.toastSuccess
        )

        Text(
            "Verified",
            style = MyTypography.openSansMediumStyle,
            fontSize = 12.sp,
            color = AppColors.toastSuccess,
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}

@Composable
fun StatusRejectedView() {
    Text(
        "Try Again",
        style = MyTypography.openSansMediumStyle,
        fontSize = 12.sp,
        color = AppColors.failureTextColor
    )
}

/**
 * Chooses one of three views for a side, in this order: remote URL, local URI, then an empty
 * placeholder.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageContent(
    isFront: Boolean,
    document: Document,
    onImageClick: () -> Unit,
    onRemoveClick: (Document, Boolean) -> Unit
) {
    val imageUrl = if (isFront) document.frontImageUrl else document.backImageUrl
    val imageUri = if (isFront) document.frontImageUri else document.backImageUri

    when {
        // A remote URL wins over a local URI. If both are set, the local pick is never shown, and
        // no remove button appears.
        imageUrl != null -> {
            Box(modifier = Modifier.fillMaxSize()) {
                GlideImage(
                    model = imageUrl,
                    contentDescription = "Document Image",
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Only a locally chosen image, with no URL, gets the remove overlay.
        imageUri != null -> {
            Box(modifier = Modifier.fillMaxSize()) {
                GlideImage(
                    model = imageUri,
                    contentDescription = "Document Image",
                    contentScale = ContentScale.Crop
                )
                Image(
                    painter = painterResource(R.drawable.close_img),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.TopEnd)
                        .clickable(onClick = UploadImageScreenImageContentClosure2x1(onRemoveClick, document, isFront))
                )
            }
        }

        else -> {
            // The whole empty card can be clicked, not just the add icon, and the click goes to
            // onImageClick with no arguments.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = UploadImageScreenImageContentClosure3x1(onImageClick)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.add_circle),
                    contentDescription = null
                )
            }
        }
    }
}
