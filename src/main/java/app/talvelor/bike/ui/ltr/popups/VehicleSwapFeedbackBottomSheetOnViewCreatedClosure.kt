package app.talvelor.bike.ui.ltr.popups

import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import kotlinx.coroutines.CoroutineScope

/**
 * View setup of the vehicle-swap feedback sheet: the language options start grey with English
 * picked, and each option, when tapped, becomes the picked one.
 */
internal class VehicleSwapFeedbackBottomSheetOnViewCreatedClosure(
    private val sheet: VehicleSwapFeedbackBottomSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = sheet.binding
        val options = listOf(binding.tvEngLang, binding.tvHindiLang, binding.tvKannadaLnag)
        fun pick(index: Int) {
            sheet.applyGreyStyle()
            val picked = options[index]
            picked.setTextColor(android.graphics.Color.BLACK)
            picked.setBackgroundResource(R.drawable.ic_light_grey_corner_back)
        }
        pick(0)
        options.forEachIndexed { index, view -> view.setOnClickListener { pick(index) } }
    }
}
