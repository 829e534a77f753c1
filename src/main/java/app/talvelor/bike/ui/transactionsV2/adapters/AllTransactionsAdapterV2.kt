/*
 * Renders a list of transactions in a RecyclerView, where a null entry in the list stands for a
 * loading row at that position. The list is held by reference, so whoever owns it adds or removes
 * entries and then calls the adapter's notify methods. getItemViewType picks a holder type from
 * whether the entry is null, onCreateViewHolder inflates the same item layout for both types, and
 * onBindViewHolder fills only non-null entries. Each filled row shows title, date, amount,
 * optional colors and status, a credit or debit icon and a remote image, and forwards clicks to
 * the given listener.
 */
package app.talvelor.bike.ui.transactionsV2.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemJourneyTransactionV2Binding
import app.talvelor.bike.models.responseobjects.TransactionV2
import app.talvelor.bike.ui.language.CityClickListener
import app.talvelor.bike.ui.transactionsV2.callback.TransactionItemListener
import com.squareup.picasso.Picasso

/**
 * transactions is read in place, not copied: positions and counts come straight from it, so every
 * change made to it elsewhere must be followed by a notify call before the next layout pass.
 */
class AllTransactionsAdapterV2(
    private val transactions: ArrayList<TransactionV2?>,
    private val listener: TransactionItemListener
) : RecyclerView.Adapter<AllTransactionsAdapterV2.BaseViewHolder<*>>() {

    companion object {
        private const val VIEW_TYPE_PROGRESS = 0
        private const val VIEW_TYPE_TRANSACTION = 1
    }

    /**
     * Common base so the adapter can hold both row kinds under one type and call bind without
     * knowing which one it has.
     */
    abstract class BaseViewHolder<T>(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
        abstract fun bind(transaction: TransactionV2, position: Int, listener: TransactionItemListener)
    }

    /**
     * Holder for a null entry. It inflates the normal item layout and its bind does nothing, and
     * onBindViewHolder never calls it anyway because null entries are skipped.
     */
    class ProgressViewHolder(binding: ItemJourneyTransactionV2Binding) : BaseViewHolder<TransactionV2>(binding.root) {
        override fun bind(
            transaction: TransactionV2,
            position: Int,
            listener: TransactionItemListener,
        ) {
            // no-op
        }
    }

    /**
     * Fills one item layout from a non-null transaction; called again whenever the row is recycled
     * for another position.
     */
    class ViewHolder(private val binding: ItemJourneyTransactionV2Binding) : BaseViewHolder<TransactionV2>(binding.root) {
        override fun bind(
            transaction: TransactionV2,
            position: Int,
            listener: TransactionItemListener,
        ) {
            binding.apply {
                titleText.text = transaction.title
                dateText.text = transaction.date_time

                val totalAmountTxt = transaction.total_amount
                amountText.text = totalAmountTxt

                // Colors may arrive with or without a leading '#': 'FF0000' becomes '#FF0000'
                // before parsing, while '#FF0000' is passed as is. A null or empty value leaves
                // the text color unchanged, and a string Color.parseColor cannot read makes it
                // throw.
                val titleClr = transaction.title_color
                if (!titleClr.isNullOrEmpty()) {
                    if (titleClr.startsWith("#", true)) {
                        titleText.setTextColor(Color.parseColor(titleClr))
                    } else {
                        titleText.setTextColor(Color.parseColor("#" + titleClr))
                    }
                }

                // Same handling as the title color, applied to the amount text.
                val clr = transaction.clr_code
                if (!clr.isNullOrEmpty()) {
                    if (clr.startsWith("#", true)) {
                        amountText.setTextColor(Color.parseColor(clr))
                    } else {
                        amountText.setTextColor(Color.parseColor("#" + clr))
                    }
                }

                // Only "Failed" and "Pending" show the status label; an empty or unknown status
                // hides it. A null status hides it as well.
                if (transaction.txn_status != null){
                    statusText.let {
                        if (transaction.txn_status!!.isNotEmpty()){
                            when(transaction.txn_status){
                                "Failed" -> {
                                    statusText.visibility = View.VISIBLE
                                    statusText.text = transaction.txn_status
                                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_coral))
                                }
                                "Pending" -> {
                                    statusText.visibility = View.VISIBLE
                                    statusText.text = transaction.txn_status
                                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.faded_orange))
                                }
                                else -> {
                                    statusText.visibility = View.GONE
                                }
                            }
                        }
                        else{
                            it.visibility = View.GONE
                        }
                    }
                } else {
                    statusText.visibility = View.GONE
                }

                // Only the exact string 'credit' selects the credit icon; any other direction,
                // including null, shows the debit icon.
                if (transaction.direction == "credit") {
                    transactionTypeImage.setImageResource(R.drawable.ic_transaction_credit)
                } else {
                    transactionTypeImage.setImageResource(R.drawable.ic_transactions_debit)
                }

                // The click listener is replaced on each bind and captures this bind's position
                // along with the transaction and holder.
                itemView.setOnClickListener(CityClickListener(listener, transaction, this@ViewHolder, position, 3))
                // Picasso loads img_url asynchronously into vehicleImage.
                Picasso.get().load(transaction.img_url).into(vehicleImage)
            }
        }
    }

    /**
     * A null entry becomes the loading row type, any other entry a transaction row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (transactions[position]) {
            null -> VIEW_TYPE_PROGRESS
            else -> VIEW_TYPE_TRANSACTION
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Both types inflate the same binding without attaching it to parent, since RecyclerView
        // attaches the view itself; a type other than the two constants throws.
        return when (viewType) {
            VIEW_TYPE_PROGRESS -> {
                ProgressViewHolder(ItemJourneyTransactionV2Binding.inflate(inflater, parent, false))
            }
            VIEW_TYPE_TRANSACTION -> {
                ViewHolder(ItemJourneyTransactionV2Binding.inflate(inflater, parent, false))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Null entries are skipped, so a loading row keeps whatever its freshly inflated layout
        // shows.
        transactions[position]?.let {
            holder.bind(it, position, listener)
        }
    }

    /**
     * Counts the loading placeholders too, since they are list entries.
     */
    override fun getItemCount(): Int {
        return transactions.size
    }
}
