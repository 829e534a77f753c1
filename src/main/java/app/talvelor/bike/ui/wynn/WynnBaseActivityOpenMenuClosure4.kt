/*
 * Builds a bundle from the activity's reservation details and starts the purchase activity, using
 * the OPEN_FRAG extra to select the locate fragment.
 */
package app.talvelor.bike.ui.wynn

import android.content.Intent
import android.os.Bundle
import app.talvelor.bike.appConstants.FragmentConstants

// Opens WynnBaaSPurchaseActivity with the reserved bike's name and category.
internal class WynnBaseActivityOpenMenuClosure4(private val activity: WynnBaseActivity) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle().apply {
            putString("bike_name", activity.reservationDetails?.reservationDetails?.bikeName)
            // If the reservation or its category is missing, the category is stored as 0; a
            // missing name is stored as a null string.
            putInt("bike_category", activity.reservationDetails?.reservationDetails?.bikeCategory ?: 0)
        }

        val intent = Intent(activity, WynnBaaSPurchaseActivity::class.java).apply {
            putExtra("OPEN_FRAG", FragmentConstants.wynnLocateFragmentName)
            putExtras(bundle)
        }
        activity.startActivity(intent)
    }
}
