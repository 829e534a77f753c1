package app.talvelor.bike.ui.dashboard.qrCode

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.impl.ImageAnalysisConfig

internal object QrCodeScanFragmentImageAnalyzerClosure2 : () -> ImageAnalysis {
    override fun invoke(): ImageAnalysis {
        return ImageAnalysis.Builder(
        ).apply {
            // Sets the backpressure strategy on the builder's raw config, bypassing the public
            // setters.
            mutableConfig.insertOption(
                ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY,
                ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
            )
        }.build()

    }
}
