package app.talvelor.bike.ui.deleteAccount

import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up the delete-account sheet once its view exists: the language chips (English, Kannada,
 * Hindi) switch the texts, close goes back, and the two buttons keep the account (first) or delete
 * it (second). The sheet opens in the rider's app language, English when it is none of the three.
 */
internal class DeleteAccountBottomSheetOnViewCreatedClosure(
    private val sheet: DeleteAccountBottomSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = sheet.binding
        // The texts the deletion details answered (DeleteAccountFragmentClickListener puts them in the arguments).
        @Suppress("DEPRECATION")
        sheet.model = sheet.arguments?.getParcelable("DELETE_ACCOUNT_RESPONSE")
        binding.tvEngLang.setOnClickListener(DeleteAccountBottomSheetClickListener(sheet, 0))
        binding.tvKannadaLnag.setOnClickListener(DeleteAccountBottomSheetClickListener(sheet, 1))
        binding.tvHindiLang.setOnClickListener(DeleteAccountBottomSheetClickListener(sheet, 2))
        binding.ivClose.setOnClickListener(DeleteAccountBottomSheetClickListener(sheet, 3))
        binding.btFirst.setOnClickListener { sheet.handleAction("redirect_back") }
        binding.btSecond.setOnClickListener { sheet.handleAction("delete_account") }
        val language = when (LocalStorage.getInstance(sheet.requireContext()).getLanguage()) {
            "kn" -> "kannada"
            "hi" -> "hindi"
            else -> "english"
        }
        sheet.resetButtonStyles()
        sheet.applyLanguage(language)
    }
}
