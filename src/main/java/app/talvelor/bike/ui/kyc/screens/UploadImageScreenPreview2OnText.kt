/*
 * A String callback for the second upload screen preview; it ignores its argument.
 */
package app.talvelor.bike.ui.kyc.screens

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object UploadImageScreenPreview2OnText : Lambda<Unit>(1),
Function1<String, Unit> {
  override fun invoke(p1: String): Unit = Unit
}
