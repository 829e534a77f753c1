package app.talvelor.bike.logistics.ui.screens.kyc

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

/**
 * Preview content for the KYC page.
 * It creates its own NavController and obtains a LogisticsSharedViewModel via Hilt.
 */
class KycPageCompleteProfileScreenPreviewClosure(private val changed: Int) : @Composable () -> Unit {
    /**
     * Both the NavController and the shared view model are created here, so the preview does not
     * depend on an app navigation graph.
     */
    @Composable
    override fun invoke() {
        // 1. Create a NavController for the preview.
        val previewNavController = rememberNavController()

        // 2. Get an instance of LogisticsSharedViewModel for the preview.
        val previewLogisticsViewModel = hiltViewModel<LogisticsSharedViewModel>()

        // Leaves response and kycStatus as null, so the preview shows an empty message and an
        // empty button label.
        KycPage(
            controller = previewNavController,
            model = previewLogisticsViewModel
        )
    }
}
