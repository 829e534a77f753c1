/*
 * Shows the Compose NoInternetScreen inside a dialog fragment. A click on the screen asks the
 * injected ConnectivityObserver whether the device is connected. If it is, the caller's retry
 * callback runs first, and then this dialog is removed from the parent fragment manager. While
 * offline the click does nothing, so the dialog stays open.
 */
package app.talvelor.bike.dialogs.noInternet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.di.ConnectivityObserver
import app.talvelor.bike.ui.dashboard.screens.NoInternetScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Takes the retry callback in its constructor; a callback passed this way is not in the arguments
 * Bundle, so a dialog that the system recreates has a retry that, once online, only closes it.
 */
@AndroidEntryPoint
class NoInternetDialogFragment(private val onRetry: () -> Unit = {}) : Hilt_NoInternetDialogFragment() {

    // Hilt fills this field when the fragment is attached, so it is ready before onCreateView
    // builds the click handler.
    @Inject
    lateinit var connectivityObserver: ConnectivityObserver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the fragment's view lifecycle, so it is disposed when
            // that view is destroyed, not when the fragment is.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                NoInternetScreen(
                    onClick = {
                        if (connectivityObserver.isConnected()) {
                            onRetry.invoke()
                            val fragmentManager = parentFragmentManager
                            // The lookup uses the class name as the tag. It only finds this dialog
                            // if it was shown under that tag; otherwise nothing is removed.
                            fragmentManager.findFragmentByTag(NoInternetDialogFragment::class.java.name)
                                ?.let {
                                    if (it is NoInternetDialogFragment) {
                                        fragmentManager.beginTransaction().apply {
                                            remove(it)
                                            commit()
                                        }

                                    }
                                }
                        }
                    }
                )
            }
        }
    }
}
