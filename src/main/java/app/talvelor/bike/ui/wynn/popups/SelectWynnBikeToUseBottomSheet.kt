/*
 * Lists the rider's vehicles in a RecyclerView. The adapter gets the same list object that the
 * select button later scans, so the pick is read from is_selected on those entries. The sheet
 * closes only after a selected vehicle has gone to the callback.
 */
package app.talvelor.bike.ui.wynn.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.talvelor.bike.databinding.FragmentSelectWynnBikeToUseBinding
import app.talvelor.bike.models.requestObjects.UserWithBikeModel
import app.talvelor.bike.ui.wynn.adapters.SelectWynnBikeToShareAdapter
import app.talvelor.bike.ui.wynn.interfaces.BikeSelectCallBack
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lets a rider with several owned vehicles pick the one to use; the confirmed pick goes to
 * callback and the sheet closes.
 */
class SelectWynnBikeToUseBottomSheet(
    private val bikes: ArrayList<UserWithBikeModel>,
    private val callback: BikeSelectCallBack
) : BottomSheetDialogFragment() {

    /**
     * Exists only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: FragmentSelectWynnBikeToUseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectWynnBikeToUseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvBikes?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvBikes?.adapter = SelectWynnBikeToShareAdapter(bikes)
        binding?.btnSelect?.setOnClickListener {
            // When several entries are flagged, the first in list order wins. When none is
            // flagged, the tap does nothing and the sheet stays open.
            val selected = bikes.firstOrNull { it.is_selected }
            if (selected != null) {
                callback.onBikeSelected(selected)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Drops the view references so the destroyed view is not held.
        binding = null
        super.onDestroyView()
    }
}
