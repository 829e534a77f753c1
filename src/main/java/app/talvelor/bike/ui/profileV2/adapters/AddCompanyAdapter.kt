/*
 * Shows a checkable list of companies, each with an optional rounded logo, and keeps selection and
 * free text in the CompanyItem objects themselves. While selected, the item with company_id -1
 * shows a text field. Its text is written back to that item, flags an error when empty and is
 * reported through notifyListener. On each bind, a recycled row drops its old checked listener and
 * text watcher before state is set, so setting the checkbox and text does not fire handlers meant
 * for the row's previous item. Checked changes go to ChipCheckedListener.
 */
package app.talvelor.bike.ui.profileV2.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.CompanyCustomCheckboxItemBinding
import app.talvelor.bike.models.profile.CompanyItem
import app.talvelor.bike.util.LocalStorage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class AddCompanyAdapter(
    val items: ArrayList<CompanyItem>,
    val filterListener: FilterListener,
    val notifyListener: NotifyToCompanyAdded
) : RecyclerView.Adapter<AddCompanyAdapter.AddCompanyViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, so it is valid only after a holder has been created; binding
     * relies on that order.
     */
    lateinit var context: Context
    /**
     * Starts as the same list object as items, so a change made through either is seen by both
     * until this is reassigned.
     */
    var visibleItems: MutableList<CompanyItem> = items

    inner class AddCompanyViewHolder(val binding: CompanyCustomCheckboxItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Watcher currently attached to this row's text field, kept so the next bind can remove
         * it.
         */
        var otherCompanyWatcher: TextWatcher? = null
    }


    override fun getItemCount(): Int = visibleItems.size


    override fun onBindViewHolder(holder: AddCompanyViewHolder, position: Int) {
        val viewHolder = holder
        // The item index comes from the holder's absolute position, while ChipCheckedListener
        // below still receives the position argument.
        val actualPosition = viewHolder.absoluteAdapterPosition
        val item = visibleItems[actualPosition]

        viewHolder.binding.apply {

            // imgUrl must be non-null here; an empty string hides the logo instead of loading it.
            if (item.imgUrl!!.isNotEmpty()) {
                ivCompany.visibility = View.VISIBLE

                Glide.with(context).load(item.imgUrl)
                    .transform(RoundedCorners(16)).into(ivCompany)

            } else {
                ivCompany.visibility = View.GONE
            }

            val companyname = item.compony_title
            checkbox.text = companyname
            // Detached before isChecked is set, so restoring the bound item's state does not call
            // the listener left from the row's previous item.
            checkbox.setOnCheckedChangeListener(null)
            viewHolder.otherCompanyWatcher?.let { etOtherCompany.removeTextChangedListener(it) }
            viewHolder.otherCompanyWatcher = null


            checkbox.isChecked = item.is_selected
            if (item.is_selected) {
                checkbox.typeface =
                    ResourcesCompat.getFont(context, R.font.open_sans_semi_bold)
                llCheckbox.setBackgroundResource(R.drawable.bg_corner_stroke_green)
            } else {
                checkbox.typeface =
                    ResourcesCompat.getFont(context, R.font.open_sans_regular)
                llCheckbox.setBackgroundResource(R.drawable.ic_light_grey_border_back)
            }

            // The text field and its error state apply only to the selected entry with company_id
            // -1.
            if (item.is_selected && item.company_id == -1) {
                etOtherCompany.visibility = View.VISIBLE
                if (item.other_desc_show_error) {
                    etOtherCompany.setBackgroundResource(R.drawable.ic_red_border_back)
                    tvErrorMessage.visibility = View.VISIBLE
                } else {
                    etOtherCompany.setBackgroundResource(R.drawable.ic_light_grey_border_back)
                    tvErrorMessage.visibility = View.GONE
                }

                // Prefilled from the stored user's otherCompanies, joined with the default
                // comma-space separator: ["A", "B"] becomes "A, B". No watcher is attached yet, so
                // this setText neither overwrites other_description nor reports to notifyListener.
                val companies = LocalStorage.getInstance(context).user.otherCompanies
                if (companies.isNullOrEmpty()) {
                    etOtherCompany.setText("")
                } else {
                    etOtherCompany.setText(LocalStorage.getInstance(context).user.otherCompanies?.joinToString { it })
                }
            } else {
                etOtherCompany.setBackgroundResource(R.drawable.ic_light_grey_border_back)
                etOtherCompany.visibility = View.GONE
                tvErrorMessage.visibility = View.GONE
            }


            checkbox.setOnCheckedChangeListener(
                ChipCheckedListener(
                    item,
                    position,
                    this@AddCompanyAdapter,
                    holder
                )
            )

            // The previous watcher was removed above, so each field runs a single watcher per edit.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The position is read at edit time, so text typed after rows have moved is
                    // stored on the item the row now shows.
                    if (viewHolder.absoluteAdapterPosition < visibleItems.size) {
                        visibleItems[viewHolder.absoluteAdapterPosition].other_desc_show_error =
                            s.toString().isEmpty()
                        // notifyListener gets true for empty text and false for non-empty, the
                        // inverse of whether text exists.
                        if (s.toString().isNotEmpty()) {
                            notifyListener.isRadioButtonChecked(false)
                            viewHolder.binding.etOtherCompany.setBackgroundResource(R.drawable.ic_light_grey_border_back)
                            viewHolder.binding.tvErrorMessage.visibility = View.GONE
                        } else {
                            notifyListener.isRadioButtonChecked(true)
                            viewHolder.binding.etOtherCompany.setBackgroundResource(R.drawable.ic_red_border_back)
                            viewHolder.binding.tvErrorMessage.visibility = View.VISIBLE
                        }

                        visibleItems[viewHolder.absoluteAdapterPosition].other_description =
                            s.toString()
                    }
                }
            }
            etOtherCompany.addTextChangedListener(watcher)
            viewHolder.otherCompanyWatcher = watcher
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddCompanyViewHolder {
        context = parent.context
        val binding = CompanyCustomCheckboxItemBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return AddCompanyViewHolder(binding)
    }


}
