/*
 * Applies a loaded ride-charges model to the fragment's views each time it is emitted. It stores
 * the model on the fragment and then takes one of two paths. With no tariffs, it shows the
 * no-network layout. Otherwise it fills the deposit card and builds one
 * RideChargesByRideTypeFragment page per usable tariff, linking the tabs to the pager. Last, it
 * sets the city label from the selected zone or from the geozone list.
 */
package app.talvelor.bike.ui.rideCharges

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.rideChargesModel.RideChargesModel
import com.google.android.material.tabs.TabLayoutMediator

internal class RideChargesFragmentInitObserverClosure(
    private val fragment: RideChargesFragment
) : (RideChargesModel?) -> Unit {

    override fun invoke(response: RideChargesModel?) {
        // A null emission leaves the views and the stored model untouched.
        if (response == null) return

        // This is stored first because the deposit-card check below reads showSdCard back through
        // fragment.rideCharges, not through response.
        fragment.rideCharges = response

        fragment.binding?.tvCity?.visibility = View.VISIBLE
        fragment.binding?.rideChargesParent?.visibility = View.GONE

        // This branch returns before the city-label code at the end, so the label keeps "Choose
        // City" and the pager is not rebuilt.
        if (response.tariffs.isNullOrEmpty()) {
            YuluConsumerApplication.getInstance()
                .logEvent("RD-CHRGS_UNAVAILABILITY")

            fragment.binding?.tvCity?.text = "Choose City"
            fragment.binding?.noNetworkLayout?.visibility = View.VISIBLE
            return
        }

        fragment.binding?.noNetworkLayout?.visibility = View.GONE

        // The pager, tabs and deposit card are set up only when sdDetails is non-null; when it is
        // null, only the city label below changes.
        response.sdDetails?.let {
            // Only a value of exactly 1 shows the card; any other value, or null, hides it.
            if(fragment.rideCharges?.showSdCard==1){
                fragment.binding?.sdDetailContainner?.visibility = View.VISIBLE
                fragment.binding?.rideSecurityDepositLayout?.visibility = View.VISIBLE
            }else{
                fragment.binding?.sdDetailContainner?.visibility = View.GONE
                fragment.binding?.rideSecurityDepositLayout?.visibility = View.GONE
            }
            fragment.binding?.tvD?.text = it.promoPrice.toString()
            fragment.binding?.tvP?.text = it.actualPrice.toString()
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            fragment.binding?.tvP?.setTextColor(Color.parseColor(it.actualPriceColor))
            fragment.binding?.tvRefundable?.text = it.description

            val listFrag = arrayListOf<Fragment>()
            // The heading of each paged tariff, in page order: the tab labels (the model has no
            // separate tab list).
            val tabLabels = arrayListOf<String>()

            // A tariff with a null or empty plan list, or a null viewCategory, gets neither a page
            // nor a label, so listFrag and tabLabels stay the same length and in step. For
            // example, three tariffs where the second has no plans give two pages, labelled with
            // the first and third headings.
            response.tariffs?.forEach { item ->
                if (!item.planList.isNullOrEmpty()) {
                    val planList = item.planList
                    val viewCategory = item.viewCategory?.toInt()
                    if (viewCategory != null) {
                        // A null heading becomes an empty tab label and an empty "serviceType"
                        // argument.
                        val serviceType = item.heading ?: ""

                        val rideChargesFrag = RideChargesByRideTypeFragment()

                        val bundle = Bundle()
                        // The page receives its plans, category and heading only through these
                        // argument keys.
                        bundle.putParcelableArrayList("planList", planList)
                        bundle.putInt("viewCategory", viewCategory)
                        bundle.putString("serviceType", serviceType)

                        rideChargesFrag.arguments = bundle

                        listFrag.add(rideChargesFrag)
                        tabLabels.add(serviceType)
                    }
                }

            }

            // The adapter is set before TabLayoutMediator.attach(), which throws if the ViewPager2
            // has no adapter.
            fragment.binding?.viewPager?.adapter =
                RideChargesViewPagerAdapterv2(listFrag, fragment.requireActivity())
            fragment.binding?.let { binding ->
                TabLayoutMediator(
                    binding.tabLayout, binding.viewPager
                ) { tab, position ->
                    tab.text = tabLabels.getOrNull(position)
                }.attach()
            }

            fragment.binding?.tabLayout?.addOnTabSelectedListener(RideChargesFragmentInitAdapterClosure3())

            // When the activity intent has a "params" map, its "index" entry picks the opening
            // page: "quickride" selects page 0 and "rental" selects page 1. Any other value keeps
            // the default page. The page-change callback is registered only when there is no
            // "params" extra.
            if (fragment.requireActivity().intent.hasExtra("params")) {
                // The cast throws ClassCastException if the extra is not a HashMap.
                val s = fragment.requireActivity().intent.getSerializableExtra("params") as HashMap<String, Any?>
                if (s.containsKey("index")) {
                    val index = s["index"].toString()
                    if (index == "quickride") {
                        fragment.binding?.viewPager?.setCurrentItem(0, true)
                    } else if (index == "rental") {
                        fragment.binding?.viewPager?.setCurrentItem(1, true)
                    }
                }
            } else {
                fragment.binding?.viewPager?.registerOnPageChangeCallback(fragment.callBackPageChange)
            }

            // Visibility depends on the count of all tariffs, including those that got no page
            // above.
            if((response.tariffs?.size ?:0)>1){
                fragment.binding?.tabLayout?.visibility=View.VISIBLE
            }else{
                fragment.binding?.tabLayout?.visibility=View.GONE
            }
        }

        // This runs on the non-empty path whether or not sdDetails was present.
        fragment.binding?.tvCity?.text = response.selectedZone

        // An empty selectedZone falls back to the last geozone whose id equals currentCityId. If
        // none matches, or the list is null, the text becomes null.
        if (response.selectedZone == "") {
            fragment.binding?.tvCity?.text =
                response.geozoneList?.findLast { it.id == response.currentCityId }?.geozoneName
        }
    }

}
