/*
 * Applies home page details as the observed value arrives. Non-null details are passed on with
 * false as the second argument. Null details are rebuilt from the cached reservation and home page
 * JSON.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.wynn.homePage.WynnHomePageDetails
import app.talvelor.bike.models.wynn.homePage.WynnReservationResponse
import app.talvelor.bike.models.wynn.homePage.WynnHomePageResponse
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.util.LocalStorage
import com.google.gson.Gson

/* ---------------------------
   Observe home page details, falling back to the cached responses
   --------------------------- */
internal class WynnHomePageFragmentInitObserversClosure(private val refs: WynnHomePageFragment) : (WynnHomePageDetails?) -> Unit {
    override fun invoke(it: WynnHomePageDetails?) {
       refs.apply {
           if (it != null) {
               setHomePageDetails(it, false)
           } else {
               // Gson returns null for a null JSON string, so with nothing cached these fields
               // become null.
               reservationResponse = Gson().fromJson(LocalStorage.getInstance(requireContext()).wynnPrefs.getString("WYNN_RESERVATION_RESPONSE", null), WynnReservationResponse::class.java)
               homePageResponse = Gson().fromJson(LocalStorage.getInstance(requireContext()).wynnPrefs.getString("WYNN_HOME_PAGE_RESPONSE", null), WynnHomePageResponse::class.java)
               val bikeDetails =
                   wynnViewModel.resolveActiveBikeDetails(LocalStorage.getInstance(requireContext()).getActiveBikeName());
               // The pair's first item is the active reservation and its second the details that
               // are shown.
               activeReservation = bikeDetails.first
               homePageDetails = bikeDetails.second
               // Unlike the live path, the second argument here is the host activity's current
               // network availability.
               setHomePageDetails(bikeDetails.second, (requireActivity() as WynnBaseActivity).isNetworkAvailable)
           }

          }
    }
}
