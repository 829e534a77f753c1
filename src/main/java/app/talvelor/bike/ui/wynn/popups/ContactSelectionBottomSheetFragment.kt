/*
 * Shows a bottom sheet listing one contact's phone numbers, and tapping a number hands it to
 * onContactSelected and closes the sheet. The view binding is created in onCreateView and filled
 * in onViewCreated, so the list, titles and cancel button are wired only after inflation. Cancel
 * closes the sheet without calling the callback. With an empty list, cancel is the only way to
 * close the sheet.
 */
package app.talvelor.bike.ui.wynn.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ContactListBottomSheetBinding
import app.talvelor.bike.ui.wynn.adapters.PhoneNumberAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ContactSelectionBottomSheetFragment(
    private val phoneNumbers: List<String>,
    private val contactName: String,
    private val onContactSelected: (String) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, and reading it before then throws.
     */
    private lateinit var binding: ContactListBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactListBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The callback reports the number before dismissing, so the caller receives the choice
        // even though the sheet then closes.
        val adapter = PhoneNumberAdapter(phoneNumbers) { selectedNumber ->
            onContactSelected(selectedNumber)
            dismiss() // Dismiss the bottom sheet fragment
        }

        binding.contactList.layoutManager = LinearLayoutManager(requireActivity())
        binding.contactList.adapter = adapter

        binding.tvTitle.text = "Choose a Contact Number for"
        // A null name given to newInstance arrives here as an empty string, which leaves the
        // subtitle blank.
        binding.tvSubTitle.text = "$contactName"

        binding.cancelBtn.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Styling comes from this getTheme override rather than from setStyle in onCreate.
     */
    override fun getTheme() = R.style.AppBottomSheetDialogThemeN

    companion object {
        /** A sheet listing the contact's numbers; the picked one is passed to onContactSelected. */
        fun newInstance(
            phoneNumbers: List<String>,
            contactName: String?,
            onContactSelected: (String) -> Unit
        ): ContactSelectionBottomSheetFragment =
            ContactSelectionBottomSheetFragment(phoneNumbers, contactName ?: "", onContactSelected)
    }
}
