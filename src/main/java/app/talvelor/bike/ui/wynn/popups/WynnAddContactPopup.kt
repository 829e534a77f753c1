package app.talvelor.bike.ui.wynn.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.databinding.FragmentWynnAddContactPopupBinding
import app.talvelor.bike.ui.profileV2.fragments.ProfileEditorActionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks for the name and phone number of a contact to share the smart key with ("userName" and
 * "userPhone" arguments prefill them); a valid pair goes to onContactAdded and the popup closes.
 */
class WynnAddContactPopup(
    @JvmField val onContactAdded: ((String, String) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private var binding: FragmentWynnAddContactPopupBinding? = null

    @JvmField
    var contactName: String = ""

    @JvmField
    var contactNumber: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWynnAddContactPopupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.etName?.setText(arguments?.getString("userName") ?: "")
        binding?.etNumber?.setText(arguments?.getString("userPhone") ?: "")
        binding?.etNumber?.setOnEditorActionListener(ProfileEditorActionListener(this, 3))
        binding?.btnAdd?.setOnClickListener {
            if (isInputValid()) {
                onContactAdded?.invoke(contactName, contactNumber)
                dismiss()
            }
        }
    }

    /**
     * Reads the fields; a name and a 10-digit number are needed, else the field shows an error.
     */
    fun isInputValid(): Boolean {
        contactName = binding?.etName?.text?.toString()?.trim() ?: ""
        contactNumber = binding?.etNumber?.text?.toString()?.filter { it.isDigit() }?.takeLast(10) ?: ""
        if (contactName.isEmpty()) {
            binding?.etName?.error = getString(R.string.wynn_contact_name_error)
            return false
        }
        if (contactNumber.length != 10) {
            binding?.etNumber?.error = getString(R.string.wynn_contact_number_error)
            return false
        }
        return true
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
