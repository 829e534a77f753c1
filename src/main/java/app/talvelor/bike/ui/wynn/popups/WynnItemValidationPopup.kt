/*
 * Shows a bottom sheet listing the items of a delivery order so the user can accept or deny them.
 * In onViewCreated it reads a WynnOrderDeliveryModel from the arguments under
 * "WYNN_DELIVERY_RESPONSE", puts its title in the header and its order items in a RecyclerView
 * through OrderValidationListAdapter. Each button first calls the lambda the host assigned
 * (onAcceptClickLambda or onDenyClickLambda) and then dismisses the sheet. The host must set these
 * lambdas before either button is tapped; the defaults do nothing. The dialog's key events go to
 * DeleteAccountKeyListener with this sheet and 4.
 */
package app.talvelor.bike.ui.wynn.popups

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.R
import app.talvelor.bike.databinding.WynnItemValidationPopupBinding
import app.talvelor.bike.models.wynnDeliveryModel.OrderItemArray
import app.talvelor.bike.models.wynnDeliveryModel.WynnOrderDeliveryModel
import app.talvelor.bike.ui.deleteAccount.DeleteAccountKeyListener
import app.talvelor.bike.ui.wynn.adapters.OrderValidationListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WynnItemValidationPopup : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_STYLE_ID = 0
    }

    private lateinit var binding: WynnItemValidationPopupBinding

    // Also written by DeleteAccountKeyListener (type 4) on the dialog's back key.
    @JvmField
    var deliveryModel: WynnOrderDeliveryModel? = null

    private var listAdapter: OrderValidationListAdapter? = null

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Stays null when the model or its validation items are absent; the adapter is then null as
     * well.
     */
    private var orderItems: ArrayList<OrderItemArray>? = null

    /**
     * Called before dismiss(), so the callback runs while the sheet is still attached.
     */
    var onAcceptClickLambda: () -> Unit = {}

    var onDenyClickLambda: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to happen in onCreate, because the style is only applied when the dialog is
        // built in onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(DeleteAccountKeyListener(this, 4))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceStates: Bundle?
    ): View {
        binding = WynnItemValidationPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dispatchers.Main posts the block rather than running it inline, so the views are filled
        // after onViewCreated has returned.
        lifecycleScope.launch(Dispatchers.Main) {
            deliveryModel = arguments?.getParcelable("WYNN_DELIVERY_RESPONSE")
            orderItems = deliveryModel?.wynnValidationItems?.orderItemArray
            deliveryModel?.let {
                binding.title.text = it.wynnValidationItems?.title
            }
            layoutManager = LinearLayoutManager(requireContext())
            // If orderItems is null, the RecyclerView gets a null adapter and shows no rows, while
            // the title and buttons still work.
            listAdapter = orderItems?.let { OrderValidationListAdapter(it) }
            binding.wynnItemRecView.layoutManager = layoutManager
            binding.wynnItemRecView.adapter = listAdapter
            binding.btnConfirm.setOnClickListener {
                onAcceptClickLambda()
                dismiss()
            }
            binding.btnDeny.setOnClickListener{
                onDenyClickLambda()
                dismiss()
            }
        }

    }

}
