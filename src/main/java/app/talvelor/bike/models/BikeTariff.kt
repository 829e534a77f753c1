/*
 * A Parcelable pair of a charge text and a price, both kept as strings.
 */
package app.talvelor.bike.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BikeTariff(
        var charge_text: String? = null,
        var price: String? = null) : Parcelable
