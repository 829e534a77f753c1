/*
 * Wraps one integer completion percentage and is serializable and parcelable; nothing here limits
 * its range.
 */
package app.talvelor.bike.models.ondc.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CompletionPercentage(
    val completion_percentage: Int
) : Parcelable
