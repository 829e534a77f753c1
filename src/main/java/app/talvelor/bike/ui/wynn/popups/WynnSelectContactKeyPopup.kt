/*
 * Offers two buttons that both dismiss the popup and then report a source code: 1 for the device's
 * contacts, 2 for entry by hand. Callers should create it through newInstance, which sets
 * onSourceSelected. A plain constructor keeps the no-op default, so both buttons then only close
 * the popup.
 */
package app.talvelor.bike.ui.wynn.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.databinding.FragmentWynnSelectContactKeyPopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks where the contact to share the smart key with comes from: the device's contacts (1) or
 * typed in by hand (2); the choice goes to onSourceSelected and the popup closes.
 */
class WynnSelectContactKeyPopup : BottomSheetDialogFragment() {

    companion object {
        /**
         * The callback is a plain property, not an argument, so a popup recreated by the system
         * gets the no-op default again.
         */
        fun newInstance(onSourceSelected: (Int) -> Unit): WynnSelectContactKeyPopup =
            WynnSelectContactKeyPopup().apply { this.onSourceSelected = onSourceSelected }
    }

    var onSourceSelected: (Int) -> Unit = {}

    private var binding: FragmentWynnSelectContactKeyPopupBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWynnSelectContactKeyPopupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnFromContacts?.setOnClickListener {
            // The popup is dismissed before the callback, so any popup the caller opens in
            // response appears after this one starts closing.
            dismiss()
            onSourceSelected(1)
        }
        binding?.btnManually?.setOnClickListener {
            dismiss()
            onSourceSelected(2)
        }
    }

    override fun onDestroyView() {
        // Clears the binding so the released view is not referenced after destruction.
        binding = null
        super.onDestroyView()
    }
}
