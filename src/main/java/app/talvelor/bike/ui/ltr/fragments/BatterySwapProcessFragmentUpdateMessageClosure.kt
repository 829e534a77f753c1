/*
 * A suspending block that fills the fragment's title and subtitle views from translation keys when
 * it runs. Each part is applied only when its key is non-null. The text is translated through
 * TranslationManager in the fragment's language. The colour is the given resource id, or black
 * when none is given. It uses requireContext and fragment.binding, so the fragment must be
 * attached with its view available when the block runs.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.core.content.ContextCompat
import app.talvelor.bike.R
import app.talvelor.bike.ui.ltr.utility.TranslationKey
import app.talvelor.bike.ui.ltr.utility.TranslationManager
import kotlinx.coroutines.CoroutineScope

internal class BatterySwapProcessFragmentUpdateMessageClosure(
    private val title: TranslationKey?,
    private val fragment: BatterySwapProcessFragment,
    private val titleColor: Int?,
    private val message: TranslationKey?,
    private val subTitle: Int?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        title?.let {
            val translation = TranslationManager.translate(it, fragment.language)
            if (titleColor == null) {
                fragment.binding.messageTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
            } else {
                fragment.binding.messageTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), titleColor))
            }
            // The tag holds the untranslated key, while the view's text holds the translated
            // string.
            fragment.binding.messageTitle.tag = title
            fragment.binding.messageTitle.text = translation

        }
        message?.let {
            val translation = TranslationManager.translate(it, fragment.language)
            // subTitle is the subtitle's colour resource id, not its text; when it is null the
            // subtitle falls back to black, just as the title does.
            if (subTitle == null) {
                fragment.binding.messageSubTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black))
            } else {
                fragment.binding.messageSubTitle.setTextColor(ContextCompat.getColor(fragment.requireContext(), subTitle))
            }
            fragment.binding.messageSubTitle.tag = message
            fragment.binding.messageSubTitle.text = translation
        }
    }
}
