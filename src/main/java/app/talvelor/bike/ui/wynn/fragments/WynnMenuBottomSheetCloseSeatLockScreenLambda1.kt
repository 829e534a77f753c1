/*
 * A callback object that, when invoked, hides the given sheet's compose container through
 * WynnMenuBottomSheet.hideProgressLayout.
 */
package app.talvelor.bike.ui.wynn.fragments

class WynnMenuBottomSheetCloseSeatLockScreenLambda1(private val wynnMenuBottomSheet: WynnMenuBottomSheet) :
    Function0<Unit> {
    override fun invoke() {
        WynnMenuBottomSheet.hideProgressLayout(wynnMenuBottomSheet)
    }
}
