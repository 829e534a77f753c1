/*
 * Wraps the fragment as an OnDialogDismissListener and adds no members of its own.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.interfaces.OnDialogDismissListener

class LtrJourneyMapFragmentInitObserverClosure52x1x1(val fragment: LtrJourneyMapFragment) : OnDialogDismissListener {
}
