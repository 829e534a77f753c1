/*
 * An argument-free callback used as the second preview's upload action; invoking it does nothing.
 */
package app.talvelor.bike.ui.kyc.screens

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UploadImageScreenPreview2OnUpload : Lambda<Unit>(0),
Function0<Unit> {
  override fun invoke(): Unit = Unit
}
