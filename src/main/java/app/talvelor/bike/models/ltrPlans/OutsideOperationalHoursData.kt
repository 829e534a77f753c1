/*
 * Holds a title and subtitle, a call-to-action and a link, each paired with an action string, and
 * a navigation-bar title; @Parcelize generates Parcel code so instances can travel between Android
 * components.
 */
package app.talvelor.bike.models.ltrPlans

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OutsideOperationalHoursData(
    val title: String,
    val subtitle: String,
    @SerializedName("cta_text")
    val ctaText: String,
    @SerializedName("cta_action")
    val ctaAction: String,
    @SerializedName("link_text")
    val linkText: String,
    @SerializedName("link_action")
    val linkAction: String,
    @SerializedName("nav_bar_title")
    val navBarTitle: String
) : Parcelable
