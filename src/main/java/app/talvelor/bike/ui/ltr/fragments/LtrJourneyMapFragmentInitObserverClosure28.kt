/*
 * On a true flag, removes an attached EmptyZoneFragment and posts swap and QR-verify signals.
 * False and null do nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

class LtrJourneyMapFragmentInitObserverClosure28(
    private val fragment: LtrJourneyMapFragment
) : (Boolean?) -> Unit {

    override fun invoke(proceedNext: Boolean?) {
        proceedNext?.let {
            if (it) {
                // remove an open EmptyZoneFragment
                fragment.childFragmentManager.findFragmentByTag(
                    EmptyZoneFragment::class.java.name
                )?.let { f ->
                    fragment.viewModel().swapRequestLiveData.postValue(true)
                    // commit is asynchronous, so the fragment is removed later, not during this
                    // call.
                    fragment.childFragmentManager.beginTransaction().apply {
                        remove(f)
                        commit()
                    }
                }

                // This is posted whether or not an EmptyZoneFragment was found.
                fragment.viewModel().qrVerifyLiveData.postValue(true)
            }

        }

    }
}
