/*
 * Builds one text row per given gender in code, colouring the current one, and reports a tap
 * through one of two paths. The constructor path sends each pick to the profile callback's
 * onGenderSelected and leaves the sheet open; it also hears onDismiss. The newInstance path sends
 * the pick to the selection callback and closes the sheet. A tap also rewrites the is_selected
 * flags of the given list.
 */
package app.talvelor.bike.ui.profileV2.dialogs

import app.talvelor.bike.databinding.BottomSheetSelectGenderBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.talvelor.bike.R
import app.talvelor.bike.databinding.ItemUserGenderBinding
import app.talvelor.bike.models.profile.GenderItem
import app.talvelor.bike.ui.profileV2.callback.ProfileItemSelectCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet listing the genders to pick from, the current one marked. A pick goes to the profile
 * callback (onGenderSelected) or to the selection callback given to newInstance.
 */
class SelectGenderBottomSheet(
    private val genders: ArrayList<GenderItem>? = null,
    private val callback: ProfileItemSelectCallback? = null
) : BottomSheetDialogFragment() {

    /** Reports the picked gender; newInstance's callers get their pick through it. */
    interface GenderSelectionCallBack {
        fun onItemSelected(genderItem: GenderItem)
    }

    /**
     * Set by newInstance and replaced on each tap; while null, the list's own is_selected flags
     * mark the current row.
     */
    private var selectedGender: GenderItem? = null
    private var selectionCallBack: GenderSelectionCallBack? = null

    companion object {
        @JvmStatic
        fun newInstance(
            genders: ArrayList<GenderItem>,
            selectedGender: GenderItem?,
            callBack: GenderSelectionCallBack
        ): SelectGenderBottomSheet {
            // The profile callback is null here, so a pick made through this path never reaches
            // onGenderSelected or onDismiss.
            val sheet = SelectGenderBottomSheet(genders, null)
            sheet.selectedGender = selectedGender
            sheet.selectionCallBack = callBack
            return sheet
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return BottomSheetSelectGenderBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = BottomSheetSelectGenderBinding.bind(view).llGenderList
        list.removeAllViews()
        for (gender in genders ?: ArrayList()) {
            val row = LinearLayout(requireContext())
            row.orientation = LinearLayout.HORIZONTAL
            val text = AppCompatTextView(requireContext())
            text.textSize = 16f
            // 16 dp in pixels: a density of 2.0 gives 32 px on each side.
            val padding = (16 * resources.displayMetrics.density).toInt()
            text.setPadding(padding, padding, padding, padding)
            row.addView(text, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val item = ItemUserGenderBinding(row, text)
            item.genderText.text = gender.gender_title
            // With selectedGender id 2, only rows with id 2 are current; with no selectedGender,
            // every row flagged is_selected is current.
            val isCurrent = selectedGender?.gender_id == gender.gender_id || (selectedGender == null && gender.is_selected)
            item.genderText.setTextColor(
                if (isCurrent) 0xFF00A3A3.toInt() else 0xFF212121.toInt()
            )
            item.root.setOnClickListener {
                for (other in genders ?: ArrayList()) {
                    // Changes the caller's GenderItem objects in place, so every item with the
                    // tapped id ends up flagged.
                    other.is_selected = other.gender_id == gender.gender_id
                }
                selectedGender = gender
                callback?.onGenderSelected(gender)
                // Only the newInstance path dismisses the sheet here.
                selectionCallBack?.let {
                    it.onItemSelected(gender)
                    dismiss()
                }
            }
            list.addView(item.root)
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }
}
