/*
 * Draws the upload image screen as a preview from a fixed sample document and no-op callbacks,
 * inside a restartable group. Each invoke opens the group, then either skips it or builds the
 * document and calls uploadImageScreen. It then closes the group and registers a new copy of
 * itself holding the adjusted flags and the chosen modifier.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.talvelor.bike.models.kycVerification.Document

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class UploadImageScreenUploadImageScreenPreview2Closure5(
  private val modifier: Modifier,
  private val changed: Int,
  private val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(
    p1: Composer,
    p2: Int,
  ) {
    var modifier = this.modifier
    // Bit 0 is forced on first; while it stays set after adjustment, the body runs even when the
    // composer could skip.
    val changedFlags = updateChangedFlags(changed or 0b0001)
    p1.startRestartGroup(1769657528)
    if ((changedFlags and 0b0001) == 0 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      // A set bit 0 in defaults means no modifier was given, so the empty Modifier stands in; only
      // the restart copy reads it.
      if ((defaults and 0b0001) != 0) {
        modifier = Modifier
      }
      val document = Document(
          0, "Aadhaar Card", null,
          "Upload .png, .jpg, or .pdf files only.\nMaximum file size: 2 MB.", "#6B6B6B", null, null, 1,
          1, null,
          "https://5.imimg.com/data5/SELLER/Default/2021/7/UF/EC/RY/1639249/plastic-office-id-card-500x500.jpg",
          null, null, null, null, null, null, null, null, null, null, 4, 2,
          null, null, null,
      )
      uploadImageScreen(
          Modifier, document, null, false,
          UploadImageScreenPreview2OnUpload,
          UploadImageScreenPreview2OnText,
          UploadImageScreenPreview2OnDocument, null,
          UploadImageScreenPreview2OnContext, p1, 102457414, 140,
      )
    }
    // Lets the preview be recomposed later with the same arguments
    p1.endRestartGroup()?.updateScope(
        UploadImageScreenUploadImageScreenPreview2Closure5(modifier, changedFlags, defaults),
    )
  }
}
