/*
 * Keeps every argument of one uploadItemCard call, so invoking it with a Composer repeats that
 * call. It has the same Composer-and-Int shape that the preview closures hand to updateScope. The
 * Int passed to invoke is not read.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.talvelor.bike.models.kycVerification.Document

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class UploadImageScreenUploadItemCardClosure2(
  private val modifier: Modifier,
  private val isFront: Boolean,
  private val chosenDocument: Document,
  private val uploadImageClicked: () -> Unit,
  private val onCancelImageClicked: (Document, Boolean) -> Unit,
  private val changed: Int,
  private val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(
    p1: Composer,
    p2: Int,
  ) {
    // Bit 0 of the stored changed flags is set before updateChangedFlags adjusts them; the
    // defaults mask passes through unchanged.
    uploadItemCard(
        modifier = modifier,
        isFront = isFront,
        chosenDocument = chosenDocument,
        uploadImageClicked = uploadImageClicked,
        onCancelImageClicked = onCancelImageClicked,
        composer = p1,
        `$changed` = updateChangedFlags(changed or 0b0001),
        defaults = defaults,
    )
  }
}
