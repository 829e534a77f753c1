/*
 * Shows a wallet top-up invoice as a list of typed rows (custom top-up input, dashed line, bold
 * line, total footer), picked by each WalletInvoiceDetail's type string. The caller sets
 * initialTopupAmount and initialTotalAmount as a baseline. Typing in the top-up field updates
 * topupAmount, rewrites the footer item's value as the baseline total plus the change in top-up,
 * and refreshes that row. getTotalAmount reads the footer back, so it returns the latest edited
 * total.
 */
package app.talvelor.bike.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.databinding.ItemWalletInvoiceBoldBinding
import app.talvelor.bike.databinding.ItemWalletInvoiceCustomTopupBinding
import app.talvelor.bike.databinding.ItemWalletInvoiceDashedLineBinding
import app.talvelor.bike.databinding.ItemWalletInvoiceTotalAmountBinding
import app.talvelor.bike.models.walletNewModel.WalletInvoiceDetail
import timber.log.Timber
import java.util.Locale

class WalletMoneyListAdapter :
    ListAdapter<WalletInvoiceDetail, RecyclerView.ViewHolder>(ComparatorDiffUtil()) {
    companion object {
        const val VIEW_TYPE_CUSTOM_TOPUP = 0
    }
    /**
     * Baseline pair read by the top-up listener. Both must be set before the user edits the field,
     * or the new total is computed from 0.0.
     */
    var initialTopupAmount: Double = 0.0
    var initialTotalAmount: Double = 0.0
    /**
     * Returns the value of the first "total_amount_footer" item, or 0.0 when the list has none.
     */
    fun getTotalAmount(): Double {
        for (i in 0 until itemCount) {
            var item = getItem(i)
            if (item.type == "total_amount_footer")
                return item.value
        }
        return 0.0
    }

    override fun getItemViewType(position: Int): Int {
        // Any type string outside these four throws, so every submitted item must carry one of
        // them. The numbers must match the branches in onCreateViewHolder.
        return when (getItem(position).type) {
            "custom_topup" -> VIEW_TYPE_CUSTOM_TOPUP
            "total_amount_footer" -> 1
            "dash-line" -> 2
            "bold" -> 3
            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }


    /**
     * Holds the amount last parsed from the top-up field. onBindViewHolder writes it back into the
     * field, so a rebound row keeps what was typed.
     */
    var topupAmount = 0.0
    inner class DashLineViewHolder(binding: ItemWalletInvoiceDashedLineBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class BoldViewHolder(val binding: ItemWalletInvoiceBoldBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CustomTopUpViewHolder(val binding: ItemWalletInvoiceCustomTopupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.etCustomTopUp.doAfterTextChanged {
                if (it != null) {
                    // Restores the rupee sign when it has been deleted. This setText fires the
                    // listener again with the new text.
                    if (!it.contains("₹")) {
                        binding.etCustomTopUp.setText("₹")
                    }
                }
                val input: String = it.toString()
                // Takes the first run of digits, with optional sign, decimal part and exponent.
                // For example, "₹750.50" gives 750.5, and text with no digits gives 0.0.
                val regex = Regex("[-+]?([0-9]*\\.)?[0-9]+([eE][-+]?[0-9]+)?")
                val match = regex.find(input, 0)
                val currentTopupAmount = match?.value?.toDoubleOrNull() ?: 0.0
                topupAmount = currentTopupAmount
                // Example: with a baseline top-up of 500 and a baseline total of 520, typing ₹750
                // gives a diff of 250 and a footer value of 770.
                val diff = currentTopupAmount - initialTopupAmount
                Timber.e("currentTopupAmount: $currentTopupAmount, initialTopupAmount: $initialTopupAmount, diff: $diff, initialTotalAmount: $initialTotalAmount")
                
                for (i in 0 until itemCount) {
                    val item = getItem(i)
                    if (item.type == "total_amount_footer") {

                        // The list's item is changed in place, so getTotalAmount and the footer's
                        // next bind both read the new value.
                        item.value = initialTotalAmount + diff
                        // Posting defers the row refresh until after this text-change callback has
                        // returned.
                        binding.root.post {
                            notifyItemChanged(i)
                        }
                    }
                }
                // Move the cursor to the end of the text
                binding.etCustomTopUp.setSelection(binding.etCustomTopUp.text?.length ?: 0)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is CustomTopUpViewHolder) {
            holder.binding.apply {
                tvCustomTopUpTitle.text = item.title
                tvCustomTopUpSubtitle.text = item.subTitle
                // Setting this text fires the holder's listener, which recomputes the footer from
                // topupAmount.
                etCustomTopUp.setText(String.format("₹%.2f", topupAmount))
            }
        } else if (holder is TotalAmountFooterViewHolder) {
            holder.binding.apply {
                tvTotal.text = item.title
                //format total amount to 2 decimal place
                tvTotalAmount.text = "₹" + String.format(Locale.getDefault(), "%.2f", item.value)
            }
        } else if (holder is DashLineViewHolder) {
            // do nothing
        } else if (holder is BoldViewHolder) {
            holder.binding.apply {
                tvBoldTitle.text = item.title
                tvBoldValue.text = String.format("₹%.2f", item.value)
            }
        }
    }


    inner class TotalAmountFooterViewHolder(val binding: ItemWalletInvoiceTotalAmountBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_CUSTOM_TOPUP -> {
                val binding =
                    ItemWalletInvoiceCustomTopupBinding.inflate(inflater, parent, false)
                CustomTopUpViewHolder(binding)
            }

            1 -> {
                val binding = ItemWalletInvoiceTotalAmountBinding.inflate(inflater, parent, false)
                TotalAmountFooterViewHolder(binding)
            }

            2 -> {
                val binding =
                    ItemWalletInvoiceDashedLineBinding.inflate(inflater, parent, false)
                DashLineViewHolder(binding)
            }

            3 -> {
                val binding = ItemWalletInvoiceBoldBinding.inflate(inflater, parent, false)
                BoldViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }



    /**
     * Rows count as the same item when their hash codes match, and their contents count as
     * unchanged when equals returns true. Both results therefore depend on how WalletInvoiceDetail
     * defines these methods.
     */
    class ComparatorDiffUtil : DiffUtil.ItemCallback<WalletInvoiceDetail>() {
        override fun areItemsTheSame(
            oldItem: WalletInvoiceDetail,
            newItem: WalletInvoiceDetail
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: WalletInvoiceDetail,
            newItem: WalletInvoiceDetail
        ): Boolean {
            return oldItem == newItem
        }
    }


}
