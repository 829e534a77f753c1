/*
 * Shows the line items of one sale order as RecyclerView rows and passes a tapped, clickable item
 * to an optional callback. The order id given to the constructor is copied onto each item as it is
 * bound, so the item handed to onItemClick carries that id. onCreateViewHolder stores the parent's
 * context for Glide. onBindViewHolder then fills the text, colours, image, count, open icon, click
 * handler and divider.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.WynnOrderItemBinding
import app.talvelor.bike.models.wynn.orderStatus.SaleOrderItem
import app.talvelor.bike.util.Util

import com.bumptech.glide.Glide

class WynnOrderItemListAdapter(
    private val saleOrderId: String?,
    private val items: List<SaleOrderItem>?,
    private val onItemClick: ((SaleOrderItem) -> Unit)?
) : RecyclerView.Adapter<WynnOrderItemListAdapter.WynnOrderItemViewHolder>() {
    lateinit var context: Context

    inner class WynnOrderItemViewHolder(val binding: WynnOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A null list counts as empty, so no rows are created.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: WynnOrderItemViewHolder, position: Int) {
        val currentItem = items?.get(holder.bindingAdapterPosition)
        currentItem?.saleOrderId = saleOrderId

        with(holder.binding) {
            if (!currentItem?.title.isNullOrEmpty()) {
                tvProductTitle.text = Util.fromHtml(currentItem?.title)
            }

            if (!currentItem?.sub_title.isNullOrEmpty()) {
                tvDate.text = Util.fromHtml(currentItem?.sub_title)
            }

            if (!currentItem?.title_colour.isNullOrEmpty()) {
                tvProductTitle.setTextColor(Color.parseColor(currentItem?.title_colour))
            }

            if (!currentItem?.icon_url.isNullOrEmpty()) {
                context?.let {
                    Glide.with(it).load(currentItem?.icon_url)
                        .placeholder(R.drawable.ic_grey_border_back).into(ivProduct)
                }
            }

            if (!currentItem?.sub_title_colour.isNullOrEmpty()) {
                tvDate.setTextColor(Color.parseColor(currentItem?.sub_title_colour))
            }

            // The count is shown only when it is above 1, so a count of 3 shows "3". A count of 1,
            // 0 or null hides it.
            if (currentItem?.item_count != null && (currentItem.item_count ?: 0) > 1) {
                itemCount.visibility = View.VISIBLE
                itemCount.text = currentItem.item_count.toString()
            } else {
                itemCount.visibility = View.GONE
            }

            // Non-clickable rows hide the open icon with INVISIBLE, which keeps its space. They
            // also clear the listener, so a reused row keeps no earlier handler. The callback
            // receives the item captured at bind time.
            if (currentItem != null && currentItem.is_clickable) {
                ivCtaOpen.visibility = View.VISIBLE
                layout.setSafeOnClickListener {
                    onItemClick?.invoke(currentItem)
                }
            } else {
                ivCtaOpen.visibility = View.INVISIBLE
                layout.setOnClickListener(null)
            }

            // No divider below the last item
            if (position == (items?.size ?: 0) - 1) {
                divider.visibility = View.INVISIBLE
            } else {
                divider.visibility = View.VISIBLE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WynnOrderItemViewHolder {
        context = parent.context
        val binding = WynnOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WynnOrderItemViewHolder(binding)
    }
}
