/*
 * Shows promo passes in a RecyclerView, using one of three row layouts picked from each Promo's
 * type string. getItemViewType maps that string to 0, 1 or 2. onCreateViewHolder inflates the
 * matching binding for that number, and onBindViewHolder fills the row with text and colours taken
 * from the Promo. Clicks are passed to the host fragment, which is reached by casting listener
 * back to PromoPassFragmentV2. Activating a pass builds a coupon request, sends it through the
 * fragment's view model and records the chosen promo on the fragment. promoList is read by
 * position on every bind, so changes to it must be followed by the matching notify call.
 */
package app.talvelor.bike.ui.promotionsV2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.databinding.ItemActivatePromoPassBinding
import app.talvelor.bike.databinding.ItemActivePromoPassBinding
import app.talvelor.bike.databinding.ItemExpiredPromoPassBinding
import app.talvelor.bike.models.NewCouponRequest
import app.talvelor.bike.models.offersModel.Promo
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.KotlinUtility

class PromoAdapter(
    var promoList: ArrayList<Promo>,
    fragment: PromoPassFragmentV2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Declared as the interface, but every click handler casts it back to PromoPassFragmentV2.
     * Only that fragment works here; any other implementation would make those casts throw
     * ClassCastException.
     */
    val listener: InterfacePromoAdapToFrag = fragment

    companion object {}

    override fun getItemCount(): Int {
        return promoList.size
    }

    /**
     * Any type other than the three listed strings gives -1, which onCreateViewHolder rejects with
     * IllegalArgumentException. For example, "EXPIRED" gives 2 and produces a ViewHolderExpired
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (promoList[position].type) {
            "ACTIVATE" -> 0
            "ACTIVE" -> 1
            "EXPIRED" -> 2
            else -> -1
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These numbers must stay in step with getItemViewType; adding a layout means editing both
        // methods.
        return when (viewType) {
            0 -> {
                val binding = ItemActivatePromoPassBinding.inflate(inflater, parent, false)
                ViewHolderActivate(binding)
            }

            1 -> {
                val binding = ItemActivePromoPassBinding.inflate(inflater, parent, false)
                ViewHolderActive(binding)
            }

            2 -> {
                val binding = ItemExpiredPromoPassBinding.inflate(inflater, parent, false)
                ViewHolderExpired(binding)
            }

            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Each branch reads its Promo through holder.bindingAdapterPosition rather than the
        // position argument. Every colour string goes through toColorInt, which throws
        // IllegalArgumentException if the string cannot be parsed as a colour, so one bad colour
        // value crashes the bind.
        when (holder) {
            is ViewHolderActivate -> {
                val promo = promoList[holder.bindingAdapterPosition]
                holder.binding.title.text = promo.title
                holder.binding.title.setTextColor(promo.titleColor.toColorInt())
                holder.binding.subTitle.text = promo.subTitle
                holder.binding.subTitle.setTextColor(promo.subTitleColor.toColorInt())
                holder.binding.promoDuration.text = promo.promoDurationText
                holder.binding.promoDuration.setTextColor(promo.promoDurationTextColor.toColorInt())
                // Holders are recycled, so both branches set visibility explicitly; otherwise a
                // row could keep a link made visible or hidden for a different promo.
                if (promo.viewDetailsCtaText.isNullOrEmpty()) {
                    holder.binding.viewDetails.visibility = View.GONE
                } else {
                    holder.binding.viewDetails.visibility = View.VISIBLE
                    holder.binding.viewDetails.text = promo.viewDetailsCtaText
                    holder.binding.viewDetails.setTextColor(promo.viewDetailsCtaTextColor.toColorInt())
                    // The position is read when the click happens, not when the row is bound, so
                    // the fragment gets the row's current index even if items have moved since.
                    KotlinUtility.setSafeOnClickListener(holder.binding.viewDetails) {
                        (listener as PromoPassFragmentV2).onViewDetailsClicked(holder.bindingAdapterPosition)
                    }
                }
                // Comparing with true treats both null and false as "hide the button".
                if (promo.showActiveCta == true) {
                    holder.binding.btnActivate.visibility = View.VISIBLE
                    holder.binding.btnActivate.text = promo.activateCtaText
                    holder.binding.btnActivate.setTextColor(promo.activateCtaTextColor.toColorInt())
                    holder.binding.btnActivate.backgroundTintList =
                        ColorStateList.valueOf(promo.activateCtaBgColor.toColorInt())
                } else {
                    holder.binding.btnActivate.visibility = View.GONE
                }
                // The listener is attached whether or not the button is visible. It captures the
                // promo from this bind, so a click always activates the pass shown in the row at
                // bind time.
                KotlinUtility.setSafeOnClickListener(holder.binding.btnActivate) {
                    // Activates the pass by applying its title as a coupon code
                    val fragment = listener as PromoPassFragmentV2
                    YuluConsumerApplication.getInstance().logEvent("OFFERS-PP_ACTIVATE-PASS_CTA-BTN")
                    fragment.loaderDialog.showLoader()
                    // The coupon code sent is the promo's title, and location comes from
                    // LocationHelper's latest LatLng, read once for latitude and once for
                    // longitude.
                    val request = NewCouponRequest()
                    request.couponCode = promo.title
                    request.latitude = LocationHelper.getInstance().getLatLng().latitude
                    request.longitude = LocationHelper.getInstance().getLatLng().longitude
                    request.serviceTypeRequestId = 0
                    request.pageId = AppConstants.CouponFromPage.OFFER.id
                    // Only "Shared" maps to SHARED. "LTR" and any other value, including an
                    // unknown one, fall back to RENTAL.
                    request.serviceTypeId = when (fragment.serviceType) {
                        "LTR" -> AppConstants.ServiceType.RENTAL.id
                        "Shared" -> AppConstants.ServiceType.SHARED.id
                        else -> AppConstants.ServiceType.RENTAL.id
                    }
                    // The request goes to the fragment's view model first; the in-progress flag
                    // and the chosen promo are then stored on the fragment. The loader shown above
                    // is not hidden anywhere in this adapter.
                    fragment.viewModel.addCoupon(request)
                    fragment.isActivatingPromo = true
                    fragment.selectedPromo = promo
                }
            }

            is ViewHolderActive -> {
                // Active rows show rides left, balance and a status tag whose background tint
                // comes from promoStatusBgColor, as well as the title and subtitle.
                val promo = promoList[holder.bindingAdapterPosition]
                holder.binding.title.text = promo.title
                holder.binding.title.setTextColor(promo.titleColor.toColorInt())
                holder.binding.subTitle.text = promo.subTitle
                holder.binding.subTitle.setTextColor(promo.subTitleColor.toColorInt())
                holder.binding.tvRidesLeft.text = promo.rideLeftText
                holder.binding.tvRidesLeft.setTextColor(promo.rideLeftTextColor.toColorInt())
                holder.binding.tvRidesLeftValue.text = promo.rideLeftValue
                holder.binding.tvRidesLeftValue.setTextColor(promo.rideLeftValueColor.toColorInt())
                holder.binding.tvBalance.text = promo.balanceText
                holder.binding.tvBalance.setTextColor(promo.balanceTextColor.toColorInt())
                holder.binding.tvBalanceValue.text = promo.balanceValue
                holder.binding.tvBalanceValue.setTextColor(promo.balanceValueColor.toColorInt())
                holder.binding.tvStatusTag.text = promo.promoStatusText
                holder.binding.tvStatusTag.setTextColor(promo.promoStatusTextColor.toColorInt())
                holder.binding.tvStatusTag.backgroundTintList =
                    ColorStateList.valueOf(promo.promoStatusBgColor.toColorInt())
                if (promo.viewDetailsCtaText.isNullOrEmpty()) {
                    holder.binding.viewDetails.visibility = View.GONE
                } else {
                    holder.binding.viewDetails.visibility = View.VISIBLE
                    holder.binding.viewDetails.text = promo.viewDetailsCtaText
                    holder.binding.viewDetails.setTextColor(promo.viewDetailsCtaTextColor.toColorInt())
                    KotlinUtility.setSafeOnClickListener(holder.binding.viewDetails) {
                        (listener as PromoPassFragmentV2).onViewDetailsClicked(holder.bindingAdapterPosition)
                    }
                }
            }

            is ViewHolderExpired -> {
                // Expired rows use the same fields as active rows plus an expiry line. The
                // view-details text is shown or hidden here, but this branch sets no click
                // listener on it.
                val promo = promoList[holder.bindingAdapterPosition]
                holder.binding.title.text = promo.title
                holder.binding.title.setTextColor(promo.titleColor.toColorInt())
                holder.binding.subTitle.text = promo.subTitle
                holder.binding.subTitle.setTextColor(promo.subTitleColor.toColorInt())
                holder.binding.tvRidesLeft.text = promo.rideLeftText
                holder.binding.tvRidesLeft.setTextColor(promo.rideLeftTextColor.toColorInt())
                holder.binding.tvRidesLeftValue.text = promo.rideLeftValue
                holder.binding.tvRidesLeftValue.setTextColor(promo.rideLeftValueColor.toColorInt())
                holder.binding.tvBalance.text = promo.balanceText
                holder.binding.tvBalance.setTextColor(promo.balanceTextColor.toColorInt())
                holder.binding.tvBalanceValue.text = promo.balanceValue
                holder.binding.tvBalanceValue.setTextColor(promo.balanceValueColor.toColorInt())
                holder.binding.tvStatusTag.text = promo.promoStatusText
                holder.binding.tvStatusTag.setTextColor(promo.promoStatusTextColor.toColorInt())
                holder.binding.tvStatusTag.backgroundTintList =
                    ColorStateList.valueOf(promo.promoStatusBgColor.toColorInt())
                if (promo.viewDetailsCtaText.isNullOrEmpty()) {
                    holder.binding.viewDetails.visibility = View.GONE
                } else {
                    holder.binding.viewDetails.visibility = View.VISIBLE
                    holder.binding.viewDetails.text = promo.viewDetailsCtaText
                    holder.binding.viewDetails.setTextColor(promo.viewDetailsCtaTextColor.toColorInt())
                }
                holder.binding.tvExpiryDate.text = promo.expiredText
                holder.binding.tvExpiryDate.setTextColor(promo.expiredTextColor.toColorInt())
            }
        }
    }

    /**
     * Each holder keeps its generated binding, so onBindViewHolder can reach views without
     * findViewById; the binding type must match the layout inflated for that view type.
     */
    inner class ViewHolderActivate(
        val binding: ItemActivatePromoPassBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderActive(
        val binding: ItemActivePromoPassBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderExpired(
        val binding: ItemExpiredPromoPassBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
