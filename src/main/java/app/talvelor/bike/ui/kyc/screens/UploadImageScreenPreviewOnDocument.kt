/*
 * Gives the first upload screen preview a callback taking a Document and a Boolean that does
 * nothing.
 */
package app.talvelor.bike.ui.kyc.screens

import app.talvelor.bike.models.kycVerification.Document

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object UploadImageScreenPreviewOnDocument : Lambda<Unit>(2), Function2<Document,
Boolean, Unit> {
  override fun invoke(p1: Document, p2: Boolean): Unit = Unit
}
