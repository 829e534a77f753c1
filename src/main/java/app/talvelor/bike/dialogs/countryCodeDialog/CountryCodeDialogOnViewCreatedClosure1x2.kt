/*
 * Reacts to the country code sheet's state changes for the dialog that registers it when the sheet
 * is shown. It reads the dialog's binding and inputMethodManager, so it relies on onViewCreated
 * having set both. Expanding turns on nested scrolling in the list and paints the sheet white.
 * Collapsing restores the rounded background, turns nested scrolling off and hides an open
 * keyboard. Dragging also applies the rounded background, and slide offsets are ignored.
 */
package app.talvelor.bike.dialogs.countryCodeDialog

import android.view.View

import androidx.core.content.ContextCompat

import app.talvelor.bike.R

import com.google.android.material.bottomsheet.BottomSheetBehavior

import timber.log.Timber

class CountryCodeDialogOnViewCreatedClosure1x2(private val dialog: CountryCodeDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {}
            BottomSheetBehavior.STATE_EXPANDED -> {
                Timber.d("Expanded")
                // Nested scrolling is turned back on only here, undoing the collapsed case below.
                dialog.binding!!.rvCountryCodeList.isNestedScrollingEnabled = true
                if (dialog.activity != null)
                {
                    bottomSheet.setBackgroundColor(
                        ContextCompat.getColor(dialog.activity!!,R.color.white))
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                if (dialog.activity != null)
                    bottomSheet.background =
                        dialog.activity?.let {
                            ContextCompat.getDrawable(
                                it, R.drawable.rounded_dialog
                            )
                        }
                dialog.binding!!.rvCountryCodeList.isNestedScrollingEnabled = false
                Timber.d("Collapsed")
                // isAcceptingText tells whether an editor currently takes input, so a hide request
                // is sent only then; flag 0 adds no extra hide options.
                if (dialog.inputMethodManager!!.isAcceptingText) {
                    dialog.inputMethodManager!!.hideSoftInputFromWindow(
                        dialog.binding!!.root.applicationWindowToken,
                        0
                    )
                }
            }

            BottomSheetBehavior.STATE_DRAGGING -> {
                val activity = dialog.activity
                // An expanded sheet is painted white, so this puts the rounded background back as
                // soon as the sheet is dragged.
                if (activity != null && bottomSheet.background != ContextCompat.getDrawable(activity, R.drawable.rounded_dialog)) {
                    bottomSheet.background = ContextCompat.getDrawable(activity, R.drawable.rounded_dialog)
                }
            }

            BottomSheetBehavior.STATE_SETTLING -> {}
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {}

            else -> {}
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
