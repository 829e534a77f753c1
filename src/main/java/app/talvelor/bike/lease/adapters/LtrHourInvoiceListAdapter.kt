/*
 * Binds a list of hour-lease transactions into invoice rows showing each one's title, formatted
 * date and amount. Tapping a row's email-send view posts that transaction to selectedTransaction
 * for an outside observer to act on.
 */
package app.talvelor.bike.lease.adapters

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ItemLtrInvoceBinding
import app.talvelor.bike.lease.models.LtrHourTransaction
import app.talvelor.bike.util.KotlinUtility.setSafeOnClickListener
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class LtrHourInvoiceListAdapter(val items: ArrayList<LtrHourTransaction>) : RecyclerView.Adapter<LtrHourInvoiceListAdapter.ViewHolder>() {
    /**
     * Exposed as a plain field to Java callers; because it is set with postValue, observers
     * receive only the latest value on the main thread, so two taps before delivery can arrive as
     * one.
     */
    @JvmField
    val selectedTransaction = MutableLiveData<LtrHourTransaction>()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions outside the list are skipped, leaving that holder's views as they were.
        if (position in items.indices) {
            val item = items[position]
            holder.binding.apply {
                tvTitle.text = item.title
                // item.date holds seconds since the epoch and is converted to milliseconds, e.g.
                // 1700000000 becomes 1700000000000, then shown in the device locale on a 12-hour
                // clock with an AM/PM marker.
                tvSubtitle.text = SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.getDefault()).format(TimeUnit.SECONDS.toMillis(item.date))
                tvPrice.text = item.amount

                tvEmailSend.setSafeOnClickListener {
                    selectedTransaction.postValue(item)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = CommonUtils.inflateLayout(parent, R.layout.item_ltr_invoce, parent, false)
        return ViewHolder(ItemLtrInvoceBinding.bind(itemView))
    }

    inner class ViewHolder(val binding: ItemLtrInvoceBinding) : RecyclerView.ViewHolder(binding.root)
}
