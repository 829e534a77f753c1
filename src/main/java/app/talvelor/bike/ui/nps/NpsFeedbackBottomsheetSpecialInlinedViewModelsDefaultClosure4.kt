package app.talvelor.bike.ui.nps

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Функтор-обёртка для захвата ссылки на owner VM CreationExtras.
 * Сначала берёт extras из extrasProducer, если он задан и вернул значение;
 * иначе, если owner реализует HasDefaultViewModelProviderFactory, возвращает
 * defaultViewModelCreationExtras; иначе — пустые extras.
 */
class NpsFeedbackBottomsheetSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null result from extrasProducer wins, and the owner is then never touched.
        extrasProducer?.invoke()?.let { return it }

        val owner = ownerDelegate.value
        // Owners without a default factory fall back to CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
