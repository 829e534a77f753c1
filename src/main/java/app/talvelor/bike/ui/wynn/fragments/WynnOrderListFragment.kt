/*
 * Shows the user's Wynn orders as a list. Each onResume asks the activity-scoped WynnViewModel to
 * fetch orders. initObservers watches deliveryDetailsLiveData and, whenever it carries an order
 * list, installs a new WynnAllOrdersAdapter on rvOrders. Tapping an order opens
 * WynnOrderStatusFragment with that order under SALE_ITEM, through whichever Wynn host activity
 * holds this fragment. The binding lives in a nullable field that setBinding fills and
 * onDestroyView clears.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.wynn.orderStatus.SaleOrderItem
import app.talvelor.bike.util.setSafeOnClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.databinding.FragmentWynnAllOrderDetailsPageBinding
import app.talvelor.bike.ui.wynn.WynnBaaSPurchaseActivity
import app.talvelor.bike.ui.wynn.WynnBaseActivity
import app.talvelor.bike.ui.wynn.adapters.WynnAllOrdersAdapter
import app.talvelor.bike.ui.wynn.viewmodels.WynnViewModel
import app.talvelor.bike.util.KotlinUtility

class WynnOrderListFragment : KotlinBaseFragmentBindingViewModel<WynnViewModel, FragmentWynnAllOrderDetailsPageBinding>(
    WynnViewModel::class.java
) {

    /**
     * This field is null before setBinding and after onDestroyView, and every use goes through
     * safe calls.
     */
    private var binding: FragmentWynnAllOrderDetailsPageBinding? = null

    companion object {
    }

    /**
     * The base class inflates through this object, which also checks that the required views
     * exist.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        WynnOrderListFragmentBindingInflater

    override fun setBinding(binding: ViewBinding) {
        this.binding = binding as FragmentWynnAllOrderDetailsPageBinding
    }

    override fun initViews() {
    }

    override fun setClickListeners() {
        binding?.ivBack?.let { ivBack ->
            setSafeOnClickListener(ivBack) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun initObservers() {
        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        // A null value or a null order_list leaves the current adapter in place.
        viewModel.deliveryDetailsLiveData.observe(viewLifecycleOwner) {
            if (isAdded && null != it) {
                it.order_list?.let {
                    val adapter = WynnAllOrdersAdapter(
                        it,
                        { saleItem: SaleOrderItem ->
                            val fragment = WynnOrderStatusFragment()
                            val args = Bundle().apply {
                                putParcelable("SALE_ITEM", saleItem)
                            }
                            fragment.arguments = args
                            // If the host is neither of these activity types, tapping an order
                            // does nothing.
                            when (requireActivity()) {
                                is WynnBaseActivity -> {
                                    (requireActivity() as WynnBaseActivity).showFragment(fragment, WynnOrderStatusFragment::class.java.name, true)
                                }

                                is WynnBaaSPurchaseActivity -> {
                                    (requireActivity() as WynnBaaSPurchaseActivity).showFragment(fragment, WynnOrderStatusFragment::class.java.name, true)
                                }
                            }
                        }
                    )
                    binding?.rvOrders?.adapter = adapter
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the list each time the fragment returns to the
        // foreground.
        if (isAdded) {
            viewModel.fetchWynnOrders()
        }
    }

}
