package app.talvelor.bike.ui.ltr.fragments

class BatterySwapProcessFragmentOnViewCreatedClosure21(private val fragment: BatterySwapProcessFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        // Line breaks become spaces so the message stays on one line of text.
        fragment.binding.swapStatusText.text = message.replace("\n", " ")
    }
}
