/*
 * Shows payment instruction cards as rows, each with an icon and a title. Glide cross-fades the
 * icon in, from the card's image URL when it has one or from the bundled ico_slider drawable when
 * it does not. The adapter reads items by position and never changes the list.
 */
package app.talvelor.bike.ui.wynn.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemsPaymentInstructionBinding
import app.talvelor.bike.models.wynn_payments.split_amount_selection.InstructionCard
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PaymentInstructionAdapter(
    val items: ArrayList<InstructionCard>
) : RecyclerView.Adapter<PaymentInstructionAdapter.BaseViewHolder>() {

    abstract inner class BaseViewHolder(compat: LinearLayoutCompat) :
        RecyclerView.ViewHolder(compat)

    inner class DefaultViewHolder(val binding: ItemsPaymentInstructionBinding) :
        BaseViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemsPaymentInstructionBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.items_payment_instruction,
                parent,
                false
            )
        )
        return DefaultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // The cast always succeeds because onCreateViewHolder returns only DefaultViewHolder.
        val binding = (holder as DefaultViewHolder).binding

        // Null and the empty string both fall back to the local drawable. A string of only spaces
        // is still passed to Glide as a URL.
        if (item.image != null && item.image != "") {
            // The request is started with the context of binding.parent, a view inside the item
            // layout.
            Glide.with(binding.parent.context).load(item.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.icon)
        } else {
            Glide.with(binding.parent.context).load(R.drawable.ico_slider)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.icon)
        }
        binding.title.text = item.title
    }
}
