/*
 * Draws the upload image screen as a preview with a fixed sample document, passing true as the
 * fourth argument where the second preview passes false. Invoke follows the same restartable-group
 * pattern: open with a fixed key, skip or render, close, and register a copy of itself with the
 * adjusted flags and the chosen modifier.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.talvelor.bike.models.kycVerification.Document

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class UploadImageScreenUploadImageScreenPreviewClosure5(
  private val modifier: Modifier,
  private val changed: Int,
  private val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(
    p1: Composer,
    p2: Int,
  ) {
    var modifier = this.modifier
    val changedFlags = updateChangedFlags(changed or 0b0001)
    p1.startRestartGroup(2089895242)
    // Skipping happens only when bit 0 of the adjusted flags is clear and the composer allows it.
    if ((changedFlags and 0b0001) == 0 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      if ((defaults and 0b0001) != 0) {
        modifier = Modifier
      }
      // The hint text marks its line break with an HTML tag rather than the newline used in the
      // second preview.
      val document = Document(
          0, "Aadhaar Card", null,
          "Upload .png, .jpg only<br>Maximum file size: 2 MB.", "#6B6B6B",
          "https://assets.company.example/2023/05/20/08/40/ico_failed.png", null, 1, 1, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
      )
      uploadImageScreen(
          Modifier, document, null, true,
          UploadImageScreenUploadImageScreenPreviewClosure,
          UploadImageScreenPreviewOnText,
          UploadImageScreenPreviewOnDocument, null,
          UploadImageScreenPreviewOnContext, p1, 102460486, 132,
      )
    }
    // Lets the preview be recomposed later with the same arguments
    p1.endRestartGroup()?.updateScope(
        UploadImageScreenUploadImageScreenPreviewClosure5(modifier, changedFlags, defaults),
    )
  }
}
