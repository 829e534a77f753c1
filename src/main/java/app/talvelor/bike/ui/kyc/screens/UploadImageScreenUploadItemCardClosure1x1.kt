/*
 * Renders the image area of an upload item card as column content: invoke forwards the captured
 * isFront flag, the chosen document and both click handlers to ImageContent, without using the
 * ColumnScope it receives.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.talvelor.bike.models.kycVerification.Document

internal class UploadImageScreenUploadItemCardClosure1x1(
  private val isFront: Boolean,
  private val chosenDocument: Document,
  private val uploadImageClicked: () -> Unit,
  private val onCancelImageClicked: (Document, Boolean) -> Unit,
) : @Composable (ColumnScope) -> Unit {
  @Composable
  override fun invoke(p1: ColumnScope) {
    ImageContent(
        isFront = isFront,
        document = chosenDocument,
        onImageClick = uploadImageClicked,
        onRemoveClick = onCancelImageClicked,
    )
  }
}
