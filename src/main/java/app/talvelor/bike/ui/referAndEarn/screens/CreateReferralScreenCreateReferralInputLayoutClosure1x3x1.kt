/*
 * Forwards each name edit to onNameEntered unchanged, with no filtering or length limit.
 */
package app.talvelor.bike.ui.referAndEarn.screens

internal class CreateReferralScreenCreateReferralInputLayoutClosure1x3x1(private val onNameEntered: (String) -> Unit) : Function1<String, Unit> {
    override fun invoke(name: String) {
        onNameEntered(name)
    }

}
