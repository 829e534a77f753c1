/*
 * Supplies the second upload screen preview with a callback that takes a Context and does nothing.
 */
package app.talvelor.bike.ui.kyc.screens

import android.content.Context

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object UploadImageScreenPreview2OnContext : Lambda<Unit>(1),
Function1<Context, Unit> {
  override fun invoke(p1: Context): Unit = Unit
}
