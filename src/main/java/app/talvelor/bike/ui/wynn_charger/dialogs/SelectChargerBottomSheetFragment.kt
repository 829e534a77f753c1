/*
 * Shows the user's chargers in a bottom sheet so one can be picked, with the charger kept in
 * LocalStorage pre-highlighted. The list arrives in the fragment arguments and is read in
 * onCreate. In onViewCreated the list is published to KotlinUtility.pendingItems, the stored pick
 * is loaded and the adapter is built. The adapter callback updates selectedCharger, and Continue
 * passes that charger to the constructor callback before closing the sheet. A second button opens
 * ActionsActivity on its QR-scan screen instead.
 */
package app.talvelor.bike.ui.wynn_charger.dialogs

import app.talvelor.bike.util.setSafeOnClickListener
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.databinding.FragmentSelectChargerBottomSheetBinding
import app.talvelor.bike.models.wynn.chargers.Charger
import app.talvelor.bike.models.wynn.chargers.UserChargersListResponse
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.stories.StoriesExtras
import app.talvelor.bike.ui.wynn_charger.adapters.SelectWynnChargerAdapter
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectChargerBottomSheetFragment(private val onChargerSelected: (Charger) -> Unit) :
    BottomSheetDialogFragment() {
    /**
     * No-argument constructor for system re-creation; its callback is empty, so a sheet built this
     * way reports no pick.
     */
    constructor() : this({})
    /**
     * Starts as the stored charger, then tracks whatever the adapter reports as tapped.
     */
    private var selectedCharger: Charger? = null
    private var chargerAdapter: SelectWynnChargerAdapter? = null
    private var binding: FragmentSelectChargerBottomSheetBinding? = null
    private var chargersResponse: UserChargersListResponse? = null

    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }


    companion object {
        /** The chargers reach the sheet under "param1"; the pick is reported through the callback. */
        @JvmStatic
        fun newInstance(
            chargers: UserChargersListResponse?,
            onChargerSelected: (Charger) -> Unit
        ): SelectChargerBottomSheetFragment =
            SelectChargerBottomSheetFragment(onChargerSelected).apply {
                arguments = Bundle().apply { putParcelable("param1", chargers) }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        arguments?.let {
            // From TIRAMISU on, the list is read through StoriesExtras; older versions use the
            // untyped getParcelable with the "param1" key.
            chargersResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                StoriesExtras.getUserChargersListResponse(it) as UserChargersListResponse?
            } else {
                it.getParcelable<UserChargersListResponse>("param1")
            } }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectChargerBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Published before the null check below, so pendingItems becomes null when no list was
        // passed.
        KotlinUtility.pendingItems = chargersResponse?.chargers

        selectedCharger =LocalStorage.getInstance(requireContext()).getSelectedCharger()

        binding!!.chargerSelector.layoutManager = LinearLayoutManager(requireContext())

        chargersResponse?.chargers?.let {
            // Gives the row to highlight: if the stored charger's ID matches the third entry, this
            // is 2; with no match it is -1.
            val initialSelectedPosition = it.indexOfFirst { charger ->
                charger.chargerID == selectedCharger?.chargerID
            }

            // Stays null when the response or its chargers list is null, leaving the RecyclerView
            // empty.
            chargerAdapter = SelectWynnChargerAdapter(it,initialSelectedPosition){
                    charger -> selectedCharger = charger
            }
        }

        // With nothing stored and nothing tapped, selectedCharger is null and the tap neither
        // reports nor dismisses.
        binding!!.continueClick.setSafeOnClickListener {
            selectedCharger?.let { charger->
                onChargerSelected(charger)
                dismiss()
            }
        }

        binding!!.scanQrCode.setSafeOnClickListener {
            // The extras pick the QR-scan fragment in ActionsActivity and flag the charger flow.
            Intent(activity, ActionsActivity::class.java).apply {
                putExtra("OPEN_FRAG", FragmentConstants.SCAN_QR_CODE)
                putExtra(
                    "NOT_SHOW_CAUTION_BELOW_TEXT",
                    true
                )
                putExtra(
                    "WYNN_CHARGER",
                    true
                )
                activityLauncher.launch(this)
            }
        }

        // Set after the listeners; a null adapter here simply shows no rows.
        binding!!.chargerSelector.adapter = chargerAdapter

    }




}
