/*
 * Parcelable payment choice with an id, title, subtitle and optional image.
 */
package app.talvelor.bike.models.wynn_payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentOption(
    val id: String, val image: String?, val sub_title: String, val title: String
) : Parcelable
