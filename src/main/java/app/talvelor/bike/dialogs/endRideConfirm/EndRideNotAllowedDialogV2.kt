package app.talvelor.bike.dialogs.endRideConfirm

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The rentals ride's "ride can't end here" sheet; LtrJourneyMapFragment's alert closure holds one next
 * to its EndRideNotAllowedCallback. Nothing in the tree builds one or reads anything from it, so it
 * carries no content or members of its own.
 */
class EndRideNotAllowedDialogV2 : BottomSheetDialogFragment()
