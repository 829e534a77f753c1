package app.talvelor.bike.ui.profileV2.adapters

import android.widget.CompoundButton
import app.talvelor.bike.models.profile.CompanyItem

/**
 * Tick-box listener of one AddCompanyAdapter row: the company's selection follows the box, the
 * adapter's listener hears "ADD" or "REMOVE", and the row is redrawn (its style, and for the
 * "Other" row (company_id -1) the free-text field, depend on the selection).
 */
class ChipCheckedListener(
    private val item: CompanyItem,
    private val position: Int,
    private val adapter: AddCompanyAdapter,
    private val holder: AddCompanyAdapter.AddCompanyViewHolder,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        item.is_selected = isChecked
        if (!isChecked) item.other_desc_show_error = false
        adapter.notifyListener.updateAddedCompany(item, if (isChecked) "ADD" else "REMOVE")
        // The holder's current place, not the bind-time position, in case rows moved since.
        val current = holder.absoluteAdapterPosition
        adapter.notifyItemChanged(if (current != androidx.recyclerview.widget.RecyclerView.NO_POSITION) current else position)
    }
}
