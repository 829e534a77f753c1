/*
 * Renders an order's status timeline. Each row gets a step icon, an HTML title, optional subtitle
 * and value text, a connector line and an optional right button, all coloured from colour strings
 * in the data. Taps on the subtitle or the right button go to the InvoiceItemClickListener with
 * the row's CTA URL, action, transaction id and payment id. They do so only when ctaAction is set.
 * Some visibility choices depend on position, so the last row is laid out differently from the
 * rows above it.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemOrderDetailsTimelineBinding
import app.talvelor.bike.interfaces.InvoiceItemClickListener
import app.talvelor.bike.models.wynn.orderStatus.OrderTimelineData
import app.talvelor.bike.util.Util
import com.bumptech.glide.Glide

class OrderDetailsTimelineAdapter(
    val items: ArrayList<OrderTimelineData>,
    val clickListener: InvoiceItemClickListener,
) : RecyclerView.Adapter<OrderDetailsTimelineAdapter.TimelineViewHolder>() {

    inner class TimelineViewHolder(
        val binding: ItemOrderDetailsTimelineBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val binding = ItemOrderDetailsTimelineBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_order_details_timeline, parent, false)
        )
        return TimelineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val timeline = items[position]
        // Glide shows ic_success_txn while the icon loads and keeps it if the load fails.
        Glide.with(holder.itemView.context).load(timeline.iconImage).error(R.drawable.ic_success_txn)
            .placeholder(R.drawable.ic_success_txn).into(holder.binding.ivImage)

        holder.binding.apply {
            timeline.valueIcon?.let {
                if (it.isNotEmpty()) {
                    Glide.with(holder.itemView.context).load(it).error(R.drawable.ic_information)
                        .placeholder(R.drawable.ic_information).into(valueIcon)
                    valueIcon.visibility = View.GONE
                } else {
                    valueIcon.visibility = View.GONE
                }
            } ?: run {
                valueIcon.visibility = View.GONE
            }
        }

        holder.binding.apply {
            timeline.subTitleIcon?.let {
                if (it.isNotEmpty()) {
                    Glide.with(holder.itemView.context).load(it).error(R.drawable.ic_icn_retry)
                        .placeholder(R.drawable.ic_icn_retry).into(ivSubtitleIcon)
                    ivSubtitleIcon.visibility = View.GONE
                } else {
                    ivSubtitleIcon.visibility = View.GONE
                }
            } ?: run {
                ivSubtitleIcon.visibility = View.GONE
            }
        }

        holder.binding.apply {
            // A subtitle with text is shown. Without text, rows before the last keep its space
            // (INVISIBLE) and the last row drops it (GONE). Example with 3 items: position 1 gives
            // 1+1 = 2 < 3, so INVISIBLE; position 2 gives 3 < 3, which is false, so GONE.
            if (!timeline.subTitle.isNullOrEmpty()) {
                tvSubtitle.text = Util.fromHtml(timeline.subTitle)
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for a string it cannot parse.
                tvSubtitle.setTextColor(Color.parseColor(timeline.subTitleColor))
                tvSubtitle.visibility = View.VISIBLE
            } else if (position + 1 < items.size) {
                tvSubtitle.visibility = View.INVISIBLE
            } else {
                tvSubtitle.visibility = View.GONE
            }
        }

        holder.binding.apply {
            // When lineColor is set, the connector is drawn in that colour. Without it, the last
            // row removes the connector and earlier rows keep its space. Example with 4 items:
            // position 3 gives 3+1 == 4, so GONE; position 1 gives INVISIBLE.
            timeline.lineColor?.let {
                line.setBackgroundColor(Color.parseColor(it))
                line.visibility = View.VISIBLE
            } ?: run {
                if (position + 1 == items.size) {
                    line.visibility = View.GONE
                } else {
                    line.visibility = View.INVISIBLE
                }
            }
        }

        holder.binding.apply {
            tvTitle.text = Util.fromHtml(timeline.title)
            tvTitle.setTextColor(Color.parseColor(timeline.titleColor))
        }

        holder.binding.apply {
            // Only a null value hides the text. An empty string still leaves tvValue visible.
            timeline.value?.let {
                tvValue.text = Util.fromHtml(it)
                tvValue.visibility = View.VISIBLE
                tvValue.setTextColor(Color.parseColor(timeline.valueColor))
            } ?: run {
                tvValue.visibility = View.GONE
            }
        }
        // Rows with a CTA action get a 12sp subtitle, sized in scale-independent pixels so it
        // follows the user's font scale.
        if (timeline.ctaAction != null) {
            holder.binding.apply {
                tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        }

        holder.binding.apply {
            // Every row gets this listener, but the callback runs only when ctaAction is non-null.
            // Null is passed as the final argument.
            tvSubtitle.setSafeOnClickListener {
                timeline.ctaAction?.let {
                    clickListener.onInvoiceItemClick(
                        timeline.ctaUrl,
                        it,
                        timeline.txn_id,
                        timeline.payment_id,
                        null
                    )
                }
            }
        }

        holder.binding.apply {
            // The comparison with true treats a null showRightCta the same as false, which hides
            // the button.
            if (timeline.showRightCta == true) {
                btnRight.visibility = View.VISIBLE
                btnRight.text = timeline.ctaRightText
                btnRight.setTextColor(Color.parseColor(timeline.ctaRightTextColor))
                btnRight.backgroundTintList = ColorStateList.valueOf(Color.parseColor(timeline.ctaRightBgColor))
            } else {
                btnRight.visibility = View.GONE
            }
        }

        holder.binding.apply {
            // Sends the same callback and arguments as a subtitle tap, but uses a plain
            // setOnClickListener rather than setSafeOnClickListener.
            btnRight.setOnClickListener {
                timeline.ctaAction?.let {
                    clickListener.onInvoiceItemClick(
                        timeline.ctaUrl,
                        it,
                        timeline.txn_id,
                        timeline.payment_id,
                        null
                    )
                }
            }
        }

    }
}
