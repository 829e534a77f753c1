/*
 * Inflates the order list layout for WynnOrderListFragment. Before building the binding it checks,
 * in order, that clToolbar, ivBack, rvOrders and tvToolbarTitle exist.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentWynnAllOrderDetailsPageBinding

internal object WynnOrderListFragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentWynnAllOrderDetailsPageBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWynnAllOrderDetailsPageBinding {
        // Inflating unattached makes fragmentView the layout root rather than the parent. If
        // attachToParent is true with a null parent, the next step throws.
        val fragmentView = inflater.inflate(R.layout.fragment_wynn_all_order_details_page, parent, false)
        if (attachToParent) {
            parent!!.addView(fragmentView)
        }
        // Tracks the id of the first required view that is missing.
        var missingId = R.id.clToolbar
        // Each view that is found moves missingId on to the next one, so at the throw it names the
        // first absent view. For example, if only ivBack is absent, missingId stays R.id.ivBack.
        val clToolbar = ViewBindings.findChildViewById(fragmentView, R.id.clToolbar) as ConstraintLayout?
        if (clToolbar != null) {
            missingId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById(fragmentView, R.id.ivBack) as AppCompatImageView?
            if (ivBack != null) {
                missingId = R.id.rvOrders
                val rvOrders = ViewBindings.findChildViewById(fragmentView, R.id.rvOrders) as RecyclerView?
                if (rvOrders != null) {
                    missingId = R.id.tvToolbarTitle
                    val tvToolbarTitle = ViewBindings.findChildViewById(fragmentView, R.id.tvToolbarTitle) as AppCompatTextView?
                    if (tvToolbarTitle != null) {
                        // This line is reached only when all four views were found.
                        return FragmentWynnAllOrderDetailsPageBinding.bind(fragmentView)
                    }
                }
            }
        }
        // The thrown message carries the resource name of the missing id rather than its number.
        val missingName = fragmentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingName))
    }
}
