/*
 * Frames go from CameraX's analysis use case to an ML Kit barcode scanner on cameraExecutor, and
 * the first readable code goes back through the fragment result API. startCamera is called from
 * onViewCreated and again on a camera switch. Each call waits for the camera provider on the main
 * thread, then unbinds everything and binds preview, capture and analysis anew to the view's
 * lifecycle. binding is cleared with the view, while the scanner and the executor live until
 * onDestroy.
 */
package app.talvelor.bike.ui.cameraX

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.talvelor.bike.databinding.FragmentCameraXBinding
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Camera screen that shows the live preview and scans barcodes in it. The first code read is
 * handed to the host as the fragment result [RESULT_KEY] (value under [RESULT_CODE]); scanning
 * stops after it. The switch button flips between the back and the front camera
 * (ViewClickHandler.FRONT_BACK_CAMERA_CHANGE changes [cameraSelector] and calls [startCamera]).
 * The host asks for the camera permission before it shows this screen; without it the preview
 * stays black.
 */
class CameraXFragment : Fragment() {

    companion object {
        const val RESULT_KEY = "camera_x_result"
        const val RESULT_CODE = "code"
    }

    @JvmField
    var binding: FragmentCameraXBinding? = null

    @JvmField
    var imageCapture: ImageCapture? = null

    @JvmField
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * A single thread, so frames are analysed one after another; onViewCreated replaces it when it
     * has been shut down.
     */
    @JvmField
    var cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private var barcodeScanner: BarcodeScanner? = null
    /**
     * Set once, by the first code read; after that, frames are closed unread and no second result
     * is posted.
     */
    private var codeDelivered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentCameraXBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (cameraExecutor.isShutdown) cameraExecutor = Executors.newSingleThreadExecutor()
        binding?.btnSwitchCamera?.setOnClickListener(
            ViewClickHandler(this, ViewClickHandler.FRONT_BACK_CAMERA_CHANGE)
        )
        startCamera()
    }

    /** Binds preview, still capture and barcode analysis to the view's lifecycle with [cameraSelector]. */
    fun startCamera() {
        // Not attached: there is nothing to bind to.
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            // The view may be gone by the time the provider is ready, and viewLifecycleOwner would
            // throw without it.
            if (binding == null || view == null) return@addListener
            val provider = providerFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding?.previewView?.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            imageCapture = capture
            // Made once and kept across camera switches; closed in onDestroy.
            val scanner = barcodeScanner ?: BarcodeScanning.getClient().also { barcodeScanner = it }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(cameraExecutor) { image -> analyze(scanner, image) }
            try {
                // Releases the previous selector's use cases so that a switch can bind the new
                // camera.
                provider.unbindAll()
                // Throws when, for example, no camera matches cameraSelector; the error is only
                // printed, and after unbindAll nothing is bound.
                provider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, capture, analysis)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    @OptIn(ExperimentalGetImage::class)
    private fun analyze(scanner: BarcodeScanner, image: ImageProxy) {
        // Every path must close the frame, because CameraX holds back the next frame until this
        // one is closed.
        val mediaImage = image.image
        if (mediaImage == null || codeDelivered) {
            image.close()
            return
        }
        val input = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        // Processing is asynchronous. The frame is closed in the complete listener, after success
        // or failure, so the next frame waits for this answer.
        scanner.process(input)
            .addOnSuccessListener { barcodes: List<Barcode> ->
                val code = barcodes.firstOrNull { !it.rawValue.isNullOrEmpty() }?.rawValue
                // isAdded is checked because the result goes to the parent fragment manager, which
                // is there only while the fragment is attached.
                if (code != null && !codeDelivered && isAdded) {
                    codeDelivered = true
                    setFragmentResult(RESULT_KEY, bundleOf(RESULT_CODE to code))
                }
            }
            .addOnCompleteListener { image.close() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets a late provider callback see that the view is gone.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        barcodeScanner?.close()
    }
}
