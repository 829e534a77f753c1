package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

import app.talvelor.bike.models.kycVerification.Document

import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Card content lambda that captures its arguments so the column body can be recomposed on its own.
 */
internal class UploadImageScreenUploadItemCardClosure1x1(
  private val isFront: Boolean,
  private val chosenDocument: Document,
  private val uploadImageClicked: () -> Unit,
  private val onCancelImageClicked: (Document, Boolean) -> Unit,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(
    p1: ColumnScope,
    p2: Composer,
    p3: Int,
  ) {
    // Nothing changed since the last composition: skip this content
    if ((p3 and 0x51) == 16) {
      // Skip only when the composer allows it; otherwise content is redrawn.
      if (p2.skipping) {
        p2.skipToGroupEnd()
        return
      }
    }
    // The fixed changed value stands for the captured arguments, which are not tracked per call.
    imageContent(
        isFront = isFront,
        chosenDocument = chosenDocument,
        onUpload = uploadImageClicked,
        onCancelImageClicked = onCancelImageClicked,
        composable = p2,
        `$changed` = 0b1000000,
    )
  }
}
