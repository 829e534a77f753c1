/*
 * Lists phone numbers as tappable rows and passes the tapped number to onPhoneNumberClick. The
 * list is fixed when the adapter is constructed, and the adapter keeps no selection state.
 */
package app.talvelor.bike.ui.wynn.adapters

import app.talvelor.bike.util.setSafeOnClickListener
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.talvelor.bike.R
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.databinding.AdapterPhoneNumberItemsBinding

class PhoneNumberAdapter(
    private val phoneNumbers: List<String>,
    private val onPhoneNumberClick: (String) -> Unit
) : RecyclerView.Adapter<PhoneNumberAdapter.PhoneNumberViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder {
        val inflater = CommonUtils.inflateLayout(parent, R.layout.adapter_phone_number_items, parent, false)
        return PhoneNumberViewHolder(AdapterPhoneNumberItemsBinding.bind(inflater))
    }

    override fun getItemCount(): Int = phoneNumbers.size

    override fun onBindViewHolder(holder: PhoneNumberViewHolder, position: Int) {
        val phoneNumber = phoneNumbers[position]
        holder.binding.phoneNumber.text = phoneNumber

        // The number is looked up by bindingAdapterPosition when the tap happens, not captured at
        // bind time, so the callback gets the entry at the row's current position.
        holder.binding.phoneNumber.setSafeOnClickListener {
            onPhoneNumberClick.invoke(phoneNumbers[holder.bindingAdapterPosition])
        }
    }

    inner class PhoneNumberViewHolder(val binding: AdapterPhoneNumberItemsBinding) : RecyclerView.ViewHolder(binding.root)
}
