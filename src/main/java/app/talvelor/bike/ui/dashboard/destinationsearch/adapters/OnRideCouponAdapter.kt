/*
 * Shows a list of ride offers in a RecyclerView as one of two card layouts, chosen from each
 * offer's type string. getItemViewType maps the type to a view type, onCreateViewHolder inflates
 * the matching layout and wraps its binding in a holder, and onBindViewHolder fills that holder
 * and routes its remove and apply taps to the CouponChooseCallback. The adapter reads the offers
 * list it was given directly, so any change to that list shows up only after the usual adapter
 * notify calls.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemCashbackNewBinding
import app.talvelor.bike.databinding.ItemCouponNewBinding
import app.talvelor.bike.models.onRideCouponModel.Offer
import app.talvelor.bike.ui.promotions.CouponChooseCallback
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import java.util.ArrayList

/**
 * Both values come from the caller; the list is read by position on every bind, and the callback
 * receives the tapped Offer itself.
 */
class OnRideCouponAdapter(
    private val offers: ArrayList<Offer>,
    private val couponCallback: CouponChooseCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_COUPON = 0
        private const val VIEW_TYPE_CASHBACK = 1
    }

    override fun getItemViewType(position: Int): Int {
        // "account_coupon" selects the coupon card and "journey_coupon" the cashback card; any
        // other type, null included, yields -1, which onCreateViewHolder rejects with an
        // IllegalArgumentException when that row is created.
        return when (offers[position].type) {
            "account_coupon" -> VIEW_TYPE_COUPON
            "journey_coupon" -> VIEW_TYPE_CASHBACK
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            VIEW_TYPE_COUPON -> {
                // Inflating with attachToRoot false leaves attaching the view to RecyclerView,
                // while still passing parent so the layout params are resolved.
                val view = LayoutInflater.from(context).inflate(R.layout.item_coupon_new, parent, false)
                val binding = ItemCouponNewBinding.bind(view)
                CouponViewHolder(binding)
            }
            VIEW_TYPE_CASHBACK -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_cashback_new, parent, false)
                val binding = ItemCashbackNewBinding.bind(view)
                CashbackViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CouponViewHolder -> {
                // Looked up on each bind, so a recycled holder always shows the offer now at this
                // position.
                val offer = offers[position]
                val binding = holder.binding

                binding.tvTitle.text = offer.title
                binding.tvSubTitle.text = offer.subTitle

                // TextUtils.isEmpty treats null and "" the same way, so either hides the label and
                // its value together; the value itself is not checked.
                if (!TextUtils.isEmpty(offer.balanceText)) {
                    binding.tvRemainingData.text = offer.balanceText
                    binding.tvBalance.text = offer.balanceValue
                    binding.tvRemainingData.visibility = View.VISIBLE
                    binding.tvBalance.visibility = View.VISIBLE
                } else {
                    binding.tvRemainingData.visibility = View.GONE
                    binding.tvBalance.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(offer.rideLeftText)) {
                    binding.tvRideLeft.text = offer.rideLeftText
                    binding.tvRide.text = offer.rideLeftValue
                    binding.tvRide.visibility = View.VISIBLE
                    binding.tvRideLeft.visibility = View.VISIBLE
                } else {
                    binding.tvRide.visibility = View.GONE
                    binding.tvRideLeft.visibility = View.GONE
                }


                // Only non-empty strings are parsed; Color.parseColor accepts forms such as
                // "#FF0000" and throws IllegalArgumentException for text it cannot read.
                if (offer.titleColor?.isNotEmpty() == true) {
                    val color = Color.parseColor(offer.titleColor)
                    binding.tvTitle.setTextColor(color)
                }
                if (offer.subTitleColor?.isNotEmpty() == true) {
                    val color = Color.parseColor(offer.subTitleColor)
                    binding.tvSubTitle.setTextColor(color)
                }

                // A null isCouponApplied counts as not applied, giving the grey border and a
                // visible apply label; an applied coupon gets the green border with neither label
                // shown.
                if (offer.isCouponApplied == true) {
                    binding.tvApply.visibility = View.GONE
                    binding.tvApplied.visibility = View.GONE
                    binding.root.setBackgroundResource(R.drawable.bg_green_color_rounded_border)
                }else{
                    binding.tvApplied.visibility = View.GONE
                    binding.tvApply.visibility = View.VISIBLE
                    binding.root.setBackgroundResource(R.drawable.ic_light_grey_border_back)
                }

                // A null showRemoveButton hides the delete button, just like false.
                if (offer.showRemoveButton == true) {
                    binding.deleteBtn.visibility = View.VISIBLE
                } else {
                    binding.deleteBtn.visibility = View.GONE
                }
                // Listeners are reassigned on every bind, so a recycled view reports the offer it
                // currently shows rather than an earlier one.
                binding.deleteBtn.setSafeOnClickListener {
                    couponCallback.removeCoupon(offer)
                }

               // On this card only the apply label triggers applyCoupon, whereas the cashback card
               // applies on a tap anywhere on the card.
               binding.tvApply.setSafeOnClickListener {
                    couponCallback.applyCoupon(offer)
                }
            }

            is CashbackViewHolder -> {
                val offer = offers[position]
                val binding = holder.binding

                binding.tvTitle.text = offer.title
                // The cashback card shows the offer's title and promo code and ignores the
                // subtitle, balance, ride-count and colour fields.
                binding.tvReferCodeRental.text = offer.promoCode
                if (offer.showRemoveButton == true) {
                    binding.deleteBtn.visibility = View.VISIBLE
                } else {
                    binding.deleteBtn.visibility = View.GONE
                }

                binding.deleteBtn.setSafeOnClickListener {
                    couponCallback.removeCoupon(offer)
                }

                // The delete button sits inside the root, so its own listener handles taps on it
                // and the root's listener handles taps on the rest of the card.
                binding.root.setSafeOnClickListener {
                  couponCallback.applyCoupon(offer)
                }

                if (offer.isCouponApplied == true) {
                    binding.tvApply.visibility = View.GONE
                    binding.tvApplied.visibility = View.GONE
                    binding.root.setBackgroundResource(R.drawable.bg_green_color_rounded_border)
                }else{
                    binding.tvApplied.visibility = View.GONE
                    binding.tvApply.visibility = View.VISIBLE
                    binding.root.setBackgroundResource(R.drawable.ic_light_grey_border_back)
                }
            }
        }
    }

    /**
     * The holder only keeps the binding, so onBindViewHolder reaches every view through it without
     * calling findViewById.
     */
    inner class CouponViewHolder(val binding: ItemCouponNewBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CashbackViewHolder(val binding: ItemCashbackNewBinding) :
        RecyclerView.ViewHolder(binding.root)

}
