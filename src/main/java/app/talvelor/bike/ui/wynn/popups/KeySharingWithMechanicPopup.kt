/*
 * Bottom sheet asking whether to allow or deny sharing a key with a mechanic, where either button
 * runs its callback and then closes the sheet. Both callbacks are read only when a button is
 * tapped, so assigning them at any point before the tap takes effect.
 */
package app.talvelor.bike.ui.wynn.popups

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.R
import app.talvelor.bike.databinding.MechanicKeySharingPopupBinding
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.BottomSheetKeyListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class KeySharingWithMechanicPopup(

) : BottomSheetDialogFragment() {

    private lateinit var binding: MechanicKeySharingPopupBinding


    @JvmField
    var onAllowClick : () -> Unit = {}
    @JvmField
    var onDenyClick : () -> Unit = {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Key events on the dialog go through BottomSheetKeyListener instead of the default
        // handling.
        dialog.setOnKeyListener(BottomSheetKeyListener(1))
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MechanicKeySharingPopupBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dispatchers.Main posts this block instead of running it inline, so the button listeners
        // attach just after onViewCreated returns.
        lifecycleScope.launch(Dispatchers.Main) {

            binding.btnAllow.setOnClickListener {
                onAllowClick.invoke()
                dismiss()
            }

            binding.btnDeny.setOnClickListener {
                onDenyClick.invoke()
                dismiss()
            }
        }
    }

    companion object{

    }
}
