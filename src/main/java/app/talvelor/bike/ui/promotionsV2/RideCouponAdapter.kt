/*
 * Renders each Promo in promoList as one ItemRideCouponBinding row, showing its title, subtitle
 * and optional duration. Each of these takes its text colour from a colour string in the Promo,
 * converted with toColorInt. Every colour string that is read must therefore be one
 * Color.parseColor accepts. promoList is a var, so the owner can replace it, but the rows only
 * change after the adapter is notified.
 */
package app.talvelor.bike.ui.promotionsV2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.databinding.ItemRideCouponBinding
import app.talvelor.bike.models.offersModel.Promo

/**
 * The ride coupons of the offers screen: title, subtitle and duration of each, in the colours
 * the server gives.
 */
class RideCouponAdapter(
    var promoList: ArrayList<Promo>,
    fragment: RideCouponFragmentV2
) : RecyclerView.Adapter<RideCouponAdapter.ViewHolder>() {

    val listener: InterfaceRideCouponAdapToFrag = fragment

    class ViewHolder(val binding: ItemRideCouponBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRideCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = promoList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val promo = promoList[position]
        holder.binding.tvTitle.text = promo.title
        // toColorInt parses strings such as "#FF0000" or "#80FF0000"; any other form throws
        // IllegalArgumentException while the row is being bound.
        holder.binding.tvTitle.setTextColor(promo.titleColor.toColorInt())
        holder.binding.tvSubTitle.text = promo.subTitle
        holder.binding.tvSubTitle.setTextColor(promo.subTitleColor.toColorInt())
        // A null or empty duration hides the view. The else branch sets VISIBLE again so that a
        // recycled row hidden for an earlier promo shows its duration.
        if (promo.promoDurationText.isNullOrEmpty()) {
            holder.binding.tvDuration.visibility = View.GONE
        } else {
            holder.binding.tvDuration.visibility = View.VISIBLE
            holder.binding.tvDuration.text = promo.promoDurationText
            // The duration colour is only parsed when a duration is shown, so it may be absent for
            // promos without one.
            holder.binding.tvDuration.setTextColor(promo.promoDurationTextColor.toColorInt())
        }
    }
}
