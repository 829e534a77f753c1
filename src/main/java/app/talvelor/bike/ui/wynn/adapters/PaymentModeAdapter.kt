/*
 * Shows payment options as a list of cards, and one card can be picked at a time. Each bind fills
 * in the title and subtitle, loads an icon with Glide, and colours the border from
 * selectedPosition, which is the only state shared between binds. A click moves selectedPosition
 * and asks RecyclerView to rebind the old and new rows, so only the new row has the green border.
 * It then passes the option to onPaymentModeSelected.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.ItemsPaymentMethodBinding
import app.talvelor.bike.models.wynn_payments.PaymentOption

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import java.util.ArrayList

class PaymentModeAdapter(
    private val paymentOptions: ArrayList<PaymentOption>,
    private val onPaymentModeSelected: ((PaymentOption) -> Unit)
) : RecyclerView.Adapter<PaymentModeAdapter.BaseViewHolder>() {

    /**
     * Adapter position of the chosen option; -1 means nothing is chosen, so every row starts with
     * the grey border.
     */
    private var selectedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = CommonUtils.inflateLayout(parent, R.layout.items_payment_method, parent, false)
        return DefaultViewHolder(ItemsPaymentMethodBinding.bind(inflater))
    }

    override fun getItemCount(): Int {
        return paymentOptions.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, @SuppressLint("RecyclerView") position: Int) {
        when (holder) {
            is DefaultViewHolder -> {
                val dataModel = paymentOptions[position]
                holder.binding.apply {
                    this.title.text = dataModel.title
                    this.subTitle.text = dataModel.sub_title

                    // Fallback icon chosen by id: "full_payment" and "emi_payment" each have their
                    // own drawable, and any other id, including an unknown one, gets the loan
                    // icon.
                    val icon = when (dataModel.id) {
                        "full_payment" -> R.drawable.ico_pay_full
                        "emi_payment" -> R.drawable.ico_emi
                        else -> R.drawable.ico_loan
                    }
                    // A non-empty image URL takes priority over the fallback. For example, id
                    // "emi_payment" with a null image shows ico_emi, while the same id with a URL
                    // shows the remote image.
                    if (!dataModel.image.isNullOrEmpty()) {
                        Glide.with(parent.context)
                            .load(dataModel.image)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(this.icon)
                    } else {
                        Glide.with(parent.context)
                            .load(icon)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(this.icon)
                    }

                    if (holder.bindingAdapterPosition == selectedPosition) {
                        parent.setBackgroundResource(R.drawable.bg_corner_stroke_green)
                    } else {
                        parent.setBackgroundResource(R.drawable.bg_corner_stroke_grey)
                    }

                    // The old position is saved before it is overwritten so that both rows get
                    // rebound; without the first notify, the previous choice would keep its green
                    // border.
                    parent.setSafeOnClickListener {
                        val prev = selectedPosition
                        selectedPosition = holder.bindingAdapterPosition
                        notifyItemChanged(prev)
                        notifyItemChanged(selectedPosition)
                        onPaymentModeSelected.invoke(dataModel)
                    }
                }
            }
        }
    }

    abstract inner class BaseViewHolder(
        itemView: LinearLayoutCompat
    ) : RecyclerView.ViewHolder(itemView)

    inner class DefaultViewHolder(val binding: ItemsPaymentMethodBinding) : BaseViewHolder(binding.root)
}
