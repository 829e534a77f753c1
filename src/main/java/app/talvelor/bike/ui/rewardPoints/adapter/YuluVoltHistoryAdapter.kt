/*
 * Shows volt transactions in a RecyclerView. Each non-null entry is drawn as a transaction row and
 * each null entry as an indeterminate progress row. getItemViewType picks the row kind from
 * whether the entry at a position is null, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder fills transaction rows by reading the shared transactions list at their
 * position. Every bound row, progress rows included, also gets an AnalyticsClickListener built
 * from the position and that entry's amount, id, header and sub_header.
 */
package app.talvelor.bike.ui.rewardPoints.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemProgressBinding
import app.talvelor.bike.databinding.ItemVoltTransactionBinding
import app.talvelor.bike.models.responseobjects.VoltTransaction
import app.talvelor.bike.ui.rewardPoints.listners.AdapterToFragmentInterface

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The list is kept by reference and read on every bind, so changes the caller makes to it only
 * show after the usual notify calls on this adapter.
 */
class YuluVoltHistoryAdapter(
    private val transactions: ArrayList<VoltTransaction?>, atfi: AdapterToFragmentInterface
) : RecyclerView.Adapter<YuluVoltHistoryAdapter.BaseViewHolder<*>>() {

    companion object {
        /**
         * Marks non-null entries; the progress type is the literal 1 in both onCreateViewHolder
         * and getItemViewType, so those two places must stay in step.
         */
        const val TYPE_ITEM = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Only types 0 and 1 are ever returned by getItemViewType; any other value throws
        // IllegalArgumentException.
        return when (viewType) {
            TYPE_ITEM -> {
                val binding = ItemVoltTransactionBinding.inflate(inflater, parent, false)
                ViewHolder(binding)
            }

            // null entries in the list stand for the loading indicator
            1 -> {
                val binding = ItemProgressBinding.inflate(inflater, parent)
                ProgressViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*>, position: Int
    ) {
        // Progress rows get no bind call; the only setup they need is switching their bar to
        // indeterminate.
        when (holder) {
            is ProgressViewHolder -> {
                holder.binding.progressBar.isIndeterminate = true
            }

            else -> {
                // bind reads the transaction at the holder's adapter position from the shared
                // list.
                holder.bind(holder.adapterPosition)
            }
        }
        // For a null (progress) entry the safe calls put nulls for amount, txn_id, title and
        // description. The listener is replaced on every bind so a recycled view never keeps an
        // older row's data.
        val clickListener = AnalyticsClickListener(buildJsonObject {
            put("position", position)
                put("amount",transactions[position]?.amount)
                put("txn_id",transactions[position]?.id)
            put("title",transactions[position]?.header)
            put("description",transactions[position]?.sub_header)
        }, 0)
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun getItemViewType(position: Int): Int {
        // Example: a list [t1, t2, null] yields types 0, 0, 1, so the last row shows the progress
        // bar.
        return if (transactions[position] != null) {
            TYPE_ITEM
        } else {
            1
        }

    }

    /**
     * Subclasses fill their views in bind, given the position to read from the transactions list.
     */
    abstract class BaseViewHolder<T>(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int)
    }

    inner class ViewHolder(val binding: ItemVoltTransactionBinding) :
        BaseViewHolder<String>(binding.root) {

        override fun bind(position: Int) = with(binding) {
            tvTransHeader.text = transactions[position]?.header
            tvTransFooter.text = transactions[position]?.sub_header
            // US grouping is used whatever the device locale, so an amount of 12500 shows as
            // 12,500.
            val amount = NumberFormat.getNumberInstance(Locale.US)
                .format(transactions[position]?.amount?.toDouble())
            // A null direction becomes "", so only the exact value "credit" gets the credit icon
            // and a "+"; every other value, null included, gets the debit icon and a "-".
            val receiving = if (transactions[position]?.direction == null) "" else transactions[position]?.direction
            if (receiving == "credit") {
                ivPlaceholder.setImageResource(R.drawable.ic_volt_credit)
                tvVolts.text = "+$amount"
            } else {
                ivPlaceholder.setImageResource(R.drawable.ic_volt_debit)
                tvVolts.text = "-$amount"
            }
        }
    }

    inner class ProgressViewHolder(val binding: ItemProgressBinding) :
        BaseViewHolder<String>(binding.root) {
        /**
         * Left empty because progress rows are set up directly in onBindViewHolder.
         */
        override fun bind(position: Int) = with(binding) {

        }
    }
}
