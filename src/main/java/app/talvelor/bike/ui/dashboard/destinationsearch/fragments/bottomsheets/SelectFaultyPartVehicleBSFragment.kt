/*
 * Shows a bottom sheet where the rider marks the faulty parts of a vehicle, using the vehicle
 * category passed in through arguments by newInstance. onViewCreated logs an opening event, makes
 * the layout for that category visible and attaches a shared check listener to its chips.
 * updateSubmitEnabled logs each chosen fault and turns the done button on or off.
 * collectCheckedParts turns checked chips into fixed fault names via toFaultName and keeps them in
 * selectedParts, which other classes read. callback must be assigned before the view is created,
 * because onViewCreated calls it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.databinding.FragmentSelectFaultyPartsVehicleBinding
import app.talvelor.bike.ui.dashboard.destinationsearch.callback.BottomSheetToBottomSheetCallback
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip

class SelectFaultyPartVehicleBSFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so updateSubmitEnabled and the setup in onViewCreated only work
     * once the view has been inflated.
     */
    lateinit var binding : FragmentSelectFaultyPartsVehicleBinding
    @JvmField
    var vehicleCategory = 0
    @JvmField
    var bikeGroup = 0
    /**
     * This is lateinit and onViewCreated calls it, so it must be set before the sheet is shown or
     * an UninitializedPropertyAccessException is thrown.
     */
    lateinit var callback: BottomSheetToBottomSheetCallback
    @JvmField
    val selectedParts = arrayListOf<String>()
    /**
     * Fades the image from full to half opacity over 500 ms and back, repeating until the
     * animation is cleared from the view.
     */
    fun startBlinking(imageView: ImageView) {
        val blinkAnimation = AlphaAnimation(1f, 0.5f).apply {
            duration = 500
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        imageView.startAnimation(blinkAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogThemeFloating);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectFaultyPartsVehicleBinding.inflate(inflater,
            container,
            false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YuluConsumerApplication.getInstance().logEventJsonSafely("REPORT-FAULTY-BIKE",
            KotlinUtility.buildJsonObject {
                putString("class_name",SelectFaultyPartVehicleBSFragment::class.java.name)
                putString("user_id",
                    LocalStorage.getInstance(requireContext()).user.id)
            })
        // If arguments or a key are missing, getInt gives 0. If no category below matches, no
        // layout is made visible and no chip gets a listener.
        arguments?.let {
            vehicleCategory = it.getInt("VEHICLE_CATEGORY")
            bikeGroup = it.getInt("BIKE_GROUP")
        }
        // Only the matching category's layout is made visible and wired. The other layouts keep
        // whatever visibility the XML gives them.
        when (vehicleCategory) {
            AppConstants.BikeCategory.Miracle.id -> {
                binding.miracleLayout.apply {
                    // Set up miracle layout faults
                    ninthChip.visibility = View.GONE
                    root.visibility = View.VISIBLE
                    val chips = arrayOf(
                        secondChip, thirdChip, fourthChip, fifthChip,
                        sixthChip, seventhChip, eighthChip, ninthChip
                    )
                    chips.forEach { chip ->
                        chip.setOnCheckedChangeListener(miracleChipListener)
                    }
                }
            }

            AppConstants.BikeCategory.Move.id -> {
                binding.moveLayout.apply {
                    // Set up move layout faults
                    // List of all chips
                    eleventhChip.visibility = View.GONE
                    root.visibility = View.VISIBLE
                    val chips = arrayOf(
                        secondChip, thirdChip, fourthChip, fifthChip, sixthChip,
                        seventhChip, eighthChip, ninthChip, tenthChip, eleventhChip
                    )
                    chips.forEach { chip ->
                        chip.setOnCheckedChangeListener(moveChipListener)
                    }
                }
            }
            AppConstants.BikeCategory.Dex.id -> {
                binding.dexLayout.apply {
                    root.visibility = View.VISIBLE
                    val chips = arrayOf(
                        fourthChip, fifthChip, firstChip, secondChip, thirdChip
                    )

                    chips.forEach { chip ->
                        chip.setOnCheckedChangeListener(dexChipListener)
                    }
                }
            }
        }
        // Done and cancel share one listener class, told apart by the integer passed with the
        // fragment.
        binding.btDone.setOnClickListener(FaultyPartsSheetClickListener(this,0));
        binding.btCancel.setOnClickListener(FaultyPartsSheetClickListener(this,1));
        callback.onSheetClosed()
    }


    // Miracle layout checked listener
    val miracleChipListener = FaultyPartCheckListener(this,0)


    // Common handler - logs the selected fault and enables the done button if any chip is checked
    fun updateSubmitEnabled(chip: Chip) {
        YuluConsumerApplication.getInstance().logEventJson("RFB_SELECT-FAULT_CTA-LIST",
            KotlinUtility.buildJsonObject {
                putString("fault_name",chip.toFaultName())
            })

        // All four chip groups are checked, not only the visible one, so a checked chip in any of
        // them enables done. If none is checked, done is disabled.
        binding.btDone.isEnabled =
            binding.miracleLayout.issueChipGroup.checkedChipIds.isNotEmpty() ||
                    binding.moveLayout.issueChipGroup.checkedChipIds.isNotEmpty() ||
                    binding.newMiracleLayout.chipGroupIssuesNewMiracle.checkedChipIds.isNotEmpty() ||
                    binding.dexLayout.chipGroupIssuesDex.checkedChipIds.isNotEmpty()
    }




    // Move layout checked listener
    val moveChipListener = FaultyPartCheckListener(this,1)


    // Dex chips checked listener
    val dexChipListener = FaultyPartCheckListener(this,3)


    // Get selected parts
    fun collectCheckedParts(vararg chips: Chip): ArrayList<String> {
        selectedParts.clear()
        chips.forEach { chip ->
            if (chip.isChecked) {
                selectedParts.add(chip.toFaultName())
            }
        }
        return selectedParts
    }

    /**
     * Maps a chip's shown label back to a fixed name by comparing it with the string resources,
     * and the first match wins. A label that matches none is returned unchanged. getString needs
     * the fragment to be attached.
     */
    fun Chip.toFaultName(): String {
        return when (text.toString()) {
            getString(R.string.txt_seat) -> "Seat"
            getString(R.string.txt_lock) -> "Lock"
            getString(R.string.txt_front_wheel) -> "Front Wheel"
            getString(R.string.txt_rear_wheel) -> "Rear Wheel"
            getString(R.string.txt_chain) -> "Chain"
            getString(R.string.txt_brake) -> "Brake"
            getString(R.string.txt_basket) -> "Basket"
            getString(R.string.txt_tyre) -> "Tyre"
            getString(R.string.txt_pedal) -> "Pedal"
            getString(R.string.txt_footboard) -> "Footboard"
            getString(R.string.txt_motor) -> "Motor"
            getString(R.string.txt_throttle) -> "Throttle"
            getString(R.string.txt_headlight) -> "Headlight"
            getString(R.string.vehicle_damaged) -> "Vehicle damaged"
            getString(R.string.vehicle_wrongly_parked) -> "Vehicle wrongly parked"
            getString(R.string.lock_damaged) -> "Lock damaged"
            getString(R.string.stolen_vehicle) -> "Stolen vehicle"
            getString(R.string.stolen_vehicle) -> "Stolen vehicle"
            else -> text.toString()
        }
    }

    companion object{
        /**
         * These bundle keys must match the ones onViewCreated reads, or the category silently
         * falls back to 0.
         */
        fun newInstance(vehicleCategory: Int, bikeGroup: Int): SelectFaultyPartVehicleBSFragment {
            val fragment = SelectFaultyPartVehicleBSFragment()
            val args = Bundle()
            args.putInt("VEHICLE_CATEGORY", vehicleCategory)
            args.putInt("BIKE_GROUP", bikeGroup)
            fragment.arguments = args
            return fragment
        }
    }
}
