/*
 * Sends an email verification link unless a resend cooldown is running, then shows the
 * verification popup. A stored timestamp gates the request, a stored resend count goes into it,
 * and the view model's flow delivers the reply.
 */
package app.talvelor.bike.ui.profileV2.fragments

import app.talvelor.bike.models.profile.EmailVerificationRequest
import app.talvelor.bike.util.LocalStorage
import com.moengage.core.internal.utils.CoreUtils
import kotlinx.coroutines.CoroutineScope

internal class ProfileLandingFragmentSendEmailVerificationLinkClosure(
    private val fragment: ProfileLandingFragment,
    private val canStartTimer: Boolean,
    private val email: String?,
    private val sendVerificationLink: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentTimeMillis = System.currentTimeMillis()
        val timeStamp = LocalStorage.getInstance(fragment.requireContext()).regPrefs.getLong("RESEND_EMAIL_TIME_STAMP", 0)
        // Seconds left of the 30 second resend cooldown
        val seconds = ((timeStamp - currentTimeMillis) / 1000) + 30
        // Example: a timestamp saved 10 s ago gives -10 + 30 = 20, so the popup shows and no
        // request is made. With no timestamp stored, the default 0 gives a large negative value
        // and the request goes ahead.
        if (seconds in 1..<30) {
            fragment.profileChangeViewModel
                .loadingLiveData.postValue(false)
            fragment.showEmailVerificationPopup(canStartTimer, email.orEmpty())
            return
        }
        // The count defaults to 1 when none is stored.
        val resendCount = LocalStorage.getInstance(fragment.requireContext()).regPrefs.getInt("RESEND_EMAIL_COUNT", 1)
        val request = EmailVerificationRequest(email, resendCount)
        // When sending is off, the popup is shown with its timer disabled and no request is made.
        if (!sendVerificationLink) {
            fragment.showEmailVerificationPopup(false,
                email.orEmpty()
            )
            return
        }
        fragment.profileChangeViewModel
            .sendVerificationLink(request)
            .collect {
                // Null emissions are ignored; each non-null one shows the popup with its timer
                // enabled and a toast.
                if (it != null) {
                    fragment.showEmailVerificationPopup(true,
                        email.orEmpty()
                    )
                    CoreUtils.showToast(
                        fragment.requireContext(),
                        "Verification link sent"
                    )
                }
            }
    }
}
