/*
 * A RecyclerView adapter that shows one row per OfferInfo with the SKU name, the description, the
 * total amount and an optional discount label. onBindViewHolder reads each value from offersList
 * by position. For the discount it uses the shared no-cost EMI total or the offer's own discount.
 * getDiscountText then picks either a one-line label or a formatted string resource, depending on
 * the screen width.
 */
package com.payu.ui.model.adapters

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import java.util.ArrayList

/**
 * offersList is a public var; after it is replaced, the adapter must be notified before the list
 * redraws.
 */
class SkuDetailsAdapter(val context: Activity, var offersList: ArrayList<OfferInfo>) : RecyclerView.Adapter<SkuDetailsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sku_details_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = offersList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvOfferName.text = offersList[position].sku?.skuName?.trim()

        holder.tvOfferDetails.visibility = View.VISIBLE
        holder.tvOfferDetails.text = offersList[position].description?.trim()

        holder.tvSKUAmount.visibility = View.VISIBLE
        // The amount is unit price times quantity, and a missing price or quantity counts as 0, so
        // a price of 250 with a null quantity shows 0.
        holder.tvSKUAmount.text = Utils.getFormattedAmount((offersList[position].sku?.skuAmount?.toDouble()?: 0.0) * (offersList[position].sku?.quantity?: 0.0), context)

        // For a no-cost EMI offer, the offer's own discount details are ignored and every such row
        // shows the same EMI total.
        val discount = if (offersList[position].isNoCostEmi) {
            InternalConfig.emiOfferInfo?.nceDiscount?.total
        } else {
            offersList[position].discountDetailsOfOffers?.discount
        }

        // The discount view is hidden when discount is null, so a recycled holder does not keep a
        // previous row's text and visibility.
        if (discount != null) {
            holder.tvSkuDiscount.visibility = View.VISIBLE
            // Any offerType other than "CASHBACK", null included, gets the "off" label.
            if (offersList[position].offerType == "CASHBACK") {
                holder.tvSkuDiscount.text = getDiscountText(discount, R.string.payu_cashback)
            } else {
                holder.tvSkuDiscount.text = getDiscountText(discount, R.string.payu_off_text)
            }
        } else {
            holder.tvSkuDiscount.visibility = View.GONE
        }
        // The green background is applied again on every bind, even when the view is GONE.
        ViewUtils.updateBackgroundColor(context, holder.tvSkuDiscount, ContextCompat.getColor(context, R.color.payu_color_34A853).toString(), R.color.payu_color_34A853)
    }

    /**
     * If screen width would contain the discount then single line text would be shown,
     * otherwise the text is built from payu_sku_discount_string.
     */
    private fun getDiscountText(discount : Double, @StringRes discountTextRes : Int): String {
        // The leading space separates the formatted amount from the label text.
        val str = " ${context.getString(discountTextRes)}"
        val text = Utils.getFormattedAmount(discount, context, R.string.payu_amount_text) + str
        // The limit is 1.2% of the display width in pixels, so on a 1080 px screen it is 12.96 and
        // labels of up to 12 characters stay on one line.
        val maxLength = Resources.getSystem().displayMetrics.widthPixels * 0.012
        // Both branches use the same amount and label; only the surrounding template differs.
        return (if (text.length <= maxLength) text else context.getString(R.string.payu_sku_discount_string, Utils.getFormattedAmount(discount, context, R.string.payu_amount_text), context.getString(discountTextRes)))
    }

    /**
     * The views are looked up once per holder, and each later bind reuses them.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvOfferName: TextView = view.findViewById(R.id.tvOfferName)
        val tvOfferDetails: TextView = view.findViewById(R.id.tvOfferDetails)
        val tvSKUAmount: TextView = view.findViewById(R.id.tvSKUAmount)
        val tvSkuDiscount: TextView = view.findViewById(R.id.tvSkuDiscount)
    }
}
