package app.talvelor.bike.ui.nps

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Функтор-обёртка для захвата ссылок на owner VM и fragment VM.
 * Если owner реализует HasDefaultViewModelProviderFactory, берёт его фабрику;
 * иначе — фабрику фрагмента.
 */
class NpsFeedbackBottomsheetSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // Prefers the owner's own factory so the ViewModel is built the way the owner expects;
        // otherwise uses the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
