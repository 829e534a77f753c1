/*
 * Shows saver packs in a RecyclerView, with one ItemRewardsSaverPackBinding row per
 * SaverPacksItem. onBindViewHolder fills each row with: the cost line from points and money, the
 * title and description, an optional discount banner, the redeem button's enabled state and
 * background from isActive, and a minimum-points notice with an inline logo when the pack is not
 * redeemable. Clicks on tvSaverReadMore, tvViewDetails and btRedeem go to SaverPackClickListener
 * instances given the pack, this adapter and the position. The whole row gets an
 * AnalyticsClickListener built from the pack's cost, id, name and validity. There is a single view
 * type, so every holder is cast to ViewHolder when bound.
 */
package app.talvelor.bike.ui.rewardPoints.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemRewardsSaverPackBinding
import app.talvelor.bike.ui.rewardPoints.listners.AdapterToFragmentInterface
import app.talvelor.bike.ui.rewardPoints.models.saverpacks.SaverPacksItem

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class YuluVoltSaverAdapter(
    private val packs: ArrayList<SaverPacksItem>, @JvmField val listener: AdapterToFragmentInterface
) : RecyclerView.Adapter<YuluVoltSaverAdapter.BaseViewHolder<*>>() {

    /**
     * Holds only the binding; all filling of its views happens in the adapter's onBindViewHolder.
     */
    class ViewHolder(val binding: ItemRewardsSaverPackBinding) :
        BaseViewHolder<ArrayList<SaverPacksItem>>(binding.root) {
        companion object {
            const val INITIAL_VALUE = 0
        }
    }

    /**
     * The root passed in is binding.root, so the saver pack layout's root view must be a
     * ConstraintLayout.
     */
    abstract class BaseViewHolder<in T>(view: ConstraintLayout) : RecyclerView.ViewHolder(view);

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<*> {
        // viewType is ignored because every row uses the same layout.
        val binding: ItemRewardsSaverPackBinding =
            ItemRewardsSaverPackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return packs.size
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*>, position: Int
    ) {

        // The cast holds only because onCreateViewHolder creates nothing but ViewHolder; adding
        // another holder type would make it throw ClassCastException.
        holder as ViewHolder
        val data = packs[position]
        // All counts use US grouping, so 1200 points become "1,200".
        val formattedPoints =
            NumberFormat.getNumberInstance(Locale.US).format(data.pointsAvailable)
        val formattedMoney = NumberFormat.getNumberInstance(Locale.US).format(data.moneyRequired)
        val formattedPAvailable =
            NumberFormat.getNumberInstance(Locale.US).format(data.pointsRequired)
        // The money check is done on the formatted text, so a zero moneyRequired shows points
        // alone. formattedPAvailable is formatted from pointsRequired. Example: pointRedeemable
        // true, pointsRequired 500 and moneyRequired 49 give "500 + ₹ 49"; if pointRedeemable is
        // false, pointsAvailable is shown instead.
        if (formattedMoney == "0") {
            if (data.pointRedeemable) {
                holder.binding.tvRedeemPointsRequired.setText("" + formattedPAvailable)
            } else {
                holder.binding.tvRedeemPointsRequired.setText("" + formattedPoints + " ")
            }
        } else {
            if (data.pointRedeemable) {
                holder.binding.tvRedeemPointsRequired.setText("" + formattedPAvailable + " + \u20b9 " + formattedMoney)
            } else {
                holder.binding.tvRedeemPointsRequired.setText("" + formattedPoints + " + \u20b9 " + formattedMoney)
            }
        }
        holder.binding.tvTitleSaverPack.text = data.name
        holder.binding.tvDescriptionSaverPack.text = "${data.description}\n${data.additionalInfo2}"
        // When bannerText is null the discount label is hidden.
        if (data.bannerText != null) {
            // An empty bannerText is treated like null and hides the label.
            val simpleStrHasText = data.bannerText.length > 0
            if (simpleStrHasText) {
                holder.binding.tvDiscount.visibility = View.VISIBLE
                holder.binding.tvDiscount.text = data.bannerText
            } else {
                holder.binding.tvDiscount.visibility = View.GONE
            }
        } else {
            holder.binding.tvDiscount.visibility = View.GONE
        }
        // The read-more and view-details listeners differ only by their last argument: 0 for
        // tvSaverReadMore and 1 for tvViewDetails.
        holder.binding.tvSaverReadMore.setOnClickListener(
            SaverPackClickListener(
                data, position, this@YuluVoltSaverAdapter, 0
            )
        )
        holder.binding.tvViewDetails.setOnClickListener(
            SaverPackClickListener(
                data, position, this@YuluVoltSaverAdapter, 1
            )
        )
        // isActive is a Long, and only exactly 1 enables the button; 0 or any other value disables
        // it.
        val enabled = data.isActive == 1L
        holder.binding.btRedeem.isEnabled = enabled
        // This checks the button's enabled state, so the background follows isActive.
        if (holder.binding.btRedeem.isEnabled) {
            holder.binding.rlNotActive.visibility = View.GONE
            holder.binding.btRedeem.setBackgroundResource(R.drawable.ic_app_blue_default_corner_back)
        } else {
            holder.binding.rlNotActive.visibility = View.GONE
            holder.binding.btRedeem.setBackgroundResource(R.drawable.ic_app_default_corner_back_grey)
        }
        // This must come after the isActive block, because both write rlNotActive's visibility and
        // this one decides the final value.
        if (!data.isRedeemable) {
            holder.binding.rlNotActive.visibility = View.VISIBLE
            val minPointsCap = NumberFormat.getNumberInstance(Locale.US)
                .format(data.minimumPintsCap)
            // The three spaces before the points value leave room for the logo span placed further
            // down.
            val message =
                holder.itemView.context.getString(R.string.you_need_minimum) + "   " + minPointsCap + " " + holder.itemView.context.getString(R.string.yulu_coins_redeem_pack)
            val builder = SpannableStringBuilder(message)
            val logo = holder.itemView.context.getDrawable(R.drawable.ic_yulu_volt_logo)
            // Bounds are in pixels, so the logo is drawn 30 by 30 whatever the screen density.
            logo?.setBounds(0, 0, 30, 30)
            val span: ImageSpan? = logo?.let {
                ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
            }
            // tvNotActiveRedeem is only set when the logo drawable loaded and the span exists.
            if (span != null) {
                // the logo replaces one of the spaces before the points value
                builder.setSpan(span, 17, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                holder.binding.tvNotActiveRedeem.setText(builder, TextView.BufferType.SPANNABLE)
            }
        } else {
            holder.binding.rlNotActive.visibility = View.GONE
        }
        // Redeem uses a different SaverPackClickListener constructor, with the adapter before the
        // position.
        holder.binding.btRedeem.setOnClickListener(
            SaverPackClickListener(data, this@YuluVoltSaverAdapter, position)
        )
        // The position here is 1-based (position + 1), and the trailing argument is 1, unlike the
        // 0-based position and 0 used by the history adapter.
        val packClickListener = AnalyticsClickListener(buildJsonObject {
            put("position", position + 1)
            put("amount", packs[position].itemCost)
            put("pack_id", packs[position].id)
            put("saver_pack_name", packs[position].name)
            put("pack_validity", packs[position].durationDays)
        }, 1)
        holder.itemView.setOnClickListener(packClickListener)
    }

}
