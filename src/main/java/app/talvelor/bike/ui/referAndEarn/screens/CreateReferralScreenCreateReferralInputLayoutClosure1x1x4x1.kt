package app.talvelor.bike.ui.referAndEarn.screens

internal class CreateReferralScreenCreateReferralInputLayoutClosure1x1x4x1(private val onPhoneNumberEntered: (String) -> Unit) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Drops non-digits, then keeps at most 12 characters; for example "+91 98-765" becomes
        // "9198765".
        onPhoneNumberEntered(
            p1.filter { it.isDigit() }.take(12)
        )
    }
}
