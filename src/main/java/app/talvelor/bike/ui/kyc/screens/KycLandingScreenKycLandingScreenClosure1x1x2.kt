package app.talvelor.bike.ui.kyc.screens

import android.content.Context
import app.talvelor.bike.ui.kyc.KycActivity

/**
 * Back arrow of the KYC landing bar: hands the hosting KycActivity to onBackClicked (the cast
 * assumes the bar is hosted directly in a KycActivity).
 */
internal class KycLandingScreenKycLandingScreenClosure1x1x2(
    private val onBackClicked: (KycActivity) -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        onBackClicked(context as KycActivity)
    }
}
