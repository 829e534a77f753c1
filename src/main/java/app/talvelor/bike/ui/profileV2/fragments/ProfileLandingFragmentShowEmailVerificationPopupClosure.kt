/*
 * Coroutine body that shows the email verification bottom sheet, or refreshes the one already
 * attached. If no sheet carries its class-name tag, it builds one whose confirm action resends the
 * verification link. It passes the popup response as a parcelable argument and shows the sheet at
 * once as non-cancelable. If a sheet is found, it restarts that sheet's resend countdown and
 * stores the current time as RESEND_EMAIL_TIME_STAMP. An IllegalStateException is caught and only
 * printed.
 */
package app.talvelor.bike.ui.profileV2.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.talvelor.bike.interfaces.OptionSelectCallback
import app.talvelor.bike.models.profile.EmailVerificationPopupResponse
import app.talvelor.bike.ui.profileV2.dialogs.EmailVerificationBottomSheet
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProfileLandingFragmentShowEmailVerificationPopupClosure(
    private val fragment: ProfileLandingFragment,
    private val canStartTimer: Boolean,
    private val emailVerificationPopupResponse: EmailVerificationPopupResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            try {
                // This looks up the same tag that showNow uses below, which is how a later call
                // finds the sheet an earlier call added.
                val existingSheet: Fragment? =
                    childFragmentManager.findFragmentByTag(EmailVerificationBottomSheet::class.java.name)
                if (existingSheet == null) {
                    val mEmailVerificationBottomSheet =
                        EmailVerificationBottomSheet(object : OptionSelectCallback {
                            override fun onOptionConfirmed() {
                                // The resend runs in its own coroutine on lifecycleScope, so it is
                                // cancelled if the fragment's lifecycle is destroyed.
                                lifecycleScope.launch {
                                    // Fall back to the typed email when none is stored yet
                                    val storedEmail =
                                        LocalStorage.getInstance(requireContext()).user.email
                                    // An empty stored email falls back to the text typed in
                                    // etEmail. If the binding or the text is null, orEmpty below
                                    // makes it an empty string.
                                    val email = if (storedEmail.isEmpty()) {
                                        binding?.etEmail?.text?.toString()
                                    } else {
                                        storedEmail
                                    }
                                    // The loading flag is posted before the request, as in the
                                    // other send path.
                                    profileChangeViewModel.loadingLiveData.postValue(true)
                                    sendEmailVerificationLink(true, false, email.orEmpty())
                                }
                            }

                            // Cancelling triggers no resend and no loader change.
                            override fun onOptionCancelled() {
                            }
                        }, canStartTimer)
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "EMAIL_VERIFY_POPUP_MODEL",
                        emailVerificationPopupResponse
                    )
                    mEmailVerificationBottomSheet.arguments = bundle
                    // Being non-cancelable, the sheet is not dismissed by back press or by a tap
                    // outside it.
                    mEmailVerificationBottomSheet.isCancelable = false
                    // showNow commits the transaction right away, so the tag lookup above finds
                    // the sheet as soon as this returns.
                    mEmailVerificationBottomSheet.showNow(
                        childFragmentManager,
                        EmailVerificationBottomSheet::class.java.name
                    )
                } else {
                    (existingSheet as EmailVerificationBottomSheet).startResendCountdown(30000L)
                    // The countdown just restarted with 30000 ms, which is 30 seconds. Its start
                    // time is saved here in epoch milliseconds.
                    val storage = LocalStorage.getInstance(requireContext())
                    val currentTimeMillis = System.currentTimeMillis()
                    val info = storage.regPrefs.edit()
                    info.putLong(
                        "RESEND_EMAIL_TIME_STAMP",
                        currentTimeMillis
                    )
                    info.apply()
                }
            } catch (e: IllegalStateException) {
                // requireContext or showNow can throw when the fragment is detached or its state
                // is already saved. The sheet is then neither shown nor refreshed.
                e.printStackTrace()
            }
        }
    }
}
