/*
 * Pairs a nullable day count with a nullable title, read from JSON.
 */
package app.talvelor.bike.models.ltrPlans

import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("no_of_days") var noOfDays: Int?,
    @SerializedName("title") var title: String?
)
