/*
 * Shows each shared-key entry as a row with the user's initials, the user's name, the bike name
 * and an access switch, and reports each switch change through onAccessChanged. Rows read items by
 * position. The adapter never changes the list, so the caller must update items and notify the
 * adapter itself.
 */
package app.talvelor.bike.ui.wynn.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemMySharedKeyBinding
import app.talvelor.bike.models.key_sharing.MyWynnShared

class MySharedKeyAdapter(
    @JvmField val items: ArrayList<MyWynnShared>,
    @JvmField val onAccessChanged: (MyWynnShared, Boolean) -> Unit
) : RecyclerView.Adapter<MySharedKeyAdapter.BaseViewHolder>() {

    abstract inner class BaseViewHolder(layout: ConstraintLayout) :
        RecyclerView.ViewHolder(layout)

    inner class DefaultViewHolder(val binding: ItemMySharedKeyBinding) :
        BaseViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemMySharedKeyBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_shared_key, parent, false)
        )
        return DefaultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // The cast always succeeds because onCreateViewHolder returns only DefaultViewHolder.
        val binding = (holder as DefaultViewHolder).binding
        // Initials: first letter of each word of the user's name
        binding.imageText.text = item.user_name?.split("\\s+".toRegex())
            ?.filter { it.isNotEmpty() }
            ?.joinToString("") { word -> word[0].uppercase() } ?: ""
        binding.userName.text = item.user_name
        binding.userBikeDetails.text = "${item.bike_name}"

        binding.grantAccess.apply {
            // The old listener is cleared before isChecked is set, because a recycled row still
            // carries the callback for its previous item. Without this, restoring the state would
            // report a change nobody made. A status of "active" gives a checked switch. Any other
            // status, including null, gives an unchecked one.
            setOnCheckedChangeListener(null)
            isChecked = item.status == "active"
            setOnCheckedChangeListener { _, isChecked ->
                onAccessChanged(item, isChecked)
            }
        }
    }
}
