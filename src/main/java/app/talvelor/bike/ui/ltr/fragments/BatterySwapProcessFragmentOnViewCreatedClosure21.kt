/*
 * Puts a message into the fragment's seat-open label, with every newline replaced by a space.
 */
package app.talvelor.bike.ui.ltr.fragments

class BatterySwapProcessFragmentOnViewCreatedClosure21(private val fragment: BatterySwapProcessFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.binding.seatOpenMessageForTopLottie.text = message.replace("\n", " ")
    }
}
