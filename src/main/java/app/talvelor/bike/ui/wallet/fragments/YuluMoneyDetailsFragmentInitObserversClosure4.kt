/*
 * Reports a failed request's throwable to Firebase Crashlytics and then shows the fragment's
 * server_error string through showError.
 */
package app.talvelor.bike.ui.wallet.fragments

import app.talvelor.bike.R

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class YuluMoneyDetailsFragmentInitObserversClosure4(
    private val fragment: YuluMoneyDetailsFragment
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
        fragment.showError(fragment.getString(R.string.server_error))
    }
}
