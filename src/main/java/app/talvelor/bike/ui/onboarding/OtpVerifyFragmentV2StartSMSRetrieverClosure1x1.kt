/*
 * Ignores its argument and calls requestOtp(true) on the fragment it holds.
 */
package app.talvelor.bike.ui.onboarding

class OtpVerifyFragmentV2StartSMSRetrieverClosure1x1(private val otpVerifyFragmentV2: OtpVerifyFragmentV2) :
    ((Void?) -> Unit) {
    override fun invoke(p1: Void?) {
        otpVerifyFragmentV2.requestOtp(true)
    }

}
