package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import androidx.fragment.app.DialogFragment

/**
 * The map guide dialog; its cancel button (ViewClickHandler GUIDE_DI_CANCEL_CLICK) closes it. Nothing
 * in the tree opens one, so it has no content of its own.
 */
class MapGuideDialogFragment : DialogFragment()
