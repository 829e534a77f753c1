package app.talvelor.bike.ui.ltr.fragments

/**
 * The empty-zone sheet reports its height: the journey panel peeks by that much.
 */
internal class LtrJourneyMapFragmentInitObserverClosure53(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(height: Any?) {
        val peek = height as? Int ?: return
        fragment.peekHeight = peek
        fragment.bottomSheetBehavior?.peekHeight = peek
    }
}
