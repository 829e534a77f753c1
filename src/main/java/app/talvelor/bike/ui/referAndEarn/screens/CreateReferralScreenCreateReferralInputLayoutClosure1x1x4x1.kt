/*
 * Cleans typed phone text before forwarding it to onPhoneNumberEntered.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal class CreateReferralScreenCreateReferralInputLayoutClosure1x1x4x1(private val onPhoneNumberEntered: (String) -> Unit) : Function1<String, Unit> {
    override fun invoke(phoneNumber: String) {
        // Non-digits are dropped first, then at most 12 digits are kept: "+1 (555) 123-4567-890"
        // yields 14 digits and becomes "155512345678".
        onPhoneNumberEntered(
            phoneNumber.filter { it.isDigit() }.take(12)
        )
    }
}
