/*
 * Fills the rental header from a lease status response: bike name, a placeholder mileage, end date
 * and bike image. The image comes from the bike category. A remote icon is used when the app
 * resource config enables it, and a bundled drawable is used otherwise.
 */
package app.talvelor.bike.ui.rentaloffline

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.util.Util

import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope

internal class RentalOfflineActivityUpdateVehicleDetailsClosure2(
    private val activity: RentalOfflineActivity,
    private val leaseStatusResponse: LeaseStatusResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If reservationDetailsModel is null, the name and end date views get null text.
        activity.binding.bikeNameText.text = leaseStatusResponse.reservationDetailsModel?.bikeName
        // Placeholder text for the same view that the vehicle info closure later fills with a real
        // figure.
        activity.binding.remainingMileageText.text = "---- km"
        activity.binding.endDateText.text =
            leaseStatusResponse.reservationDetailsModel?.let { Util.formatDateTimeNoYear(it.endDate.toLong()) }
        val bikeCategory = leaseStatusResponse.reservationDetailsModel?.bikeCategory
        // Only the Miracle and Dex categories set an image. Any other or null category leaves
        // bikeImage unchanged.
        if (bikeCategory == AppConstants.BikeCategory.Miracle.id) {
            // The remote URL is used only when showNewResources is true and the URL is non-empty.
            // A null config fails both checks.
            if (activity.appResourceConfig?.showNewResources == true && activity.appResourceConfig?.urlResources?.ltrMyBikeMiracleIcon?.isNotEmpty() == true) {
                // Glide shows the bundled drawable while loading and again if the load fails, so
                // the view never stays blank.
                Glide.with(activity).load(activity.appResourceConfig?.urlResources?.ltrMyBikeMiracleIcon)
                    .placeholder(R.drawable.ic_miracle_1_x).error(R.drawable.ic_miracle_1_x).into(activity.binding.bikeImage)
            } else {
                activity.binding.bikeImage.setImageResource(R.drawable.ic_miracle_1_x)
            }
        } else if (bikeCategory == AppConstants.BikeCategory.Dex.id) {
            if (activity.appResourceConfig?.showNewResources == true && activity.appResourceConfig?.urlResources?.ltrMyBikeDexIcon?.isNotEmpty() == true) {
                Glide.with(activity).load(activity.appResourceConfig?.urlResources?.ltrMyBikeDexIcon)
                    .placeholder(R.drawable.ic_dex_2_5).error(R.drawable.ic_dex_2_5).into(activity.binding.bikeImage)
            } else {
                activity.binding.bikeImage.setImageResource(R.drawable.ic_dex_2_5)
            }
        }
    }
}
