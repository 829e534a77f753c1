/*
 * Handles the camera's result and makes a smaller copy of the captured photo. On success it takes
 * the output URI that the permission callback stored in the shared AtomicReference, shows it, and
 * sets the busy and disabled flags. It then decodes and re-encodes the image as a JPEG in the
 * cache directory on an IO coroutine. Afterwards it clears both flags and saves either the
 * compressed URI or the original under "captured_image_uri".
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.talvelor.bike.logistics.Utility
import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The uri reference is written by the permission callback before the camera starts, so it holds
 * that capture's output URI when this runs.
 */
internal class PhotoVerificationScreenPhotoVerificationScreenActivityResultRegistryClosure(
    private val uri: AtomicReference<Uri?>,
    private val scope: CoroutineScope,
    private val model: LogisticsSharedViewModel,
    private val imageUri: MutableState<Uri?>,
    private val isCompressing: MutableState<Boolean>,
    private val disableButtonState: MutableState<Boolean>,
    private val context: ComponentActivity,
    private val compressedImageUri: MutableState<Uri?>
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // This is sent for every result, before the result code is checked, so it also runs when
        // the capture is cancelled.
        Utility.sendData("force_hide_floating_button", 0L)
        if (result.resultCode == Activity.RESULT_OK) {
            val element = uri.get()
            if (element != null) {
                imageUri.value = element
                // Both flags are set on the calling thread before the coroutine starts, so the
                // screen shows the busy state at once.
                isCompressing.value = true
                disableButtonState.value = true

                // Compress the captured photo to a JPEG in the cache directory
                scope.launch(Dispatchers.IO) {

                    // Clearing the previous result stops an older compressed image from being
                    // shown while the new one is made.
                    compressedImageUri.value = null

                    val compressedUri = try {
                        val originalImageStream: InputStream? =
                            context.contentResolver.openInputStream(element)

                        // If the bytes cannot be decoded this is null, so compress is skipped and
                        // an empty file is still written and returned.
                        val originalBitmap = BitmapFactory.decodeStream(originalImageStream)
                        originalImageStream?.close()

                        val bytes = ByteArrayOutputStream()
                        // Quality 40 is on the 0–100 JPEG scale.
                        originalBitmap?.compress(Bitmap.CompressFormat.JPEG, 40, bytes)

                        val byteArray = bytes.toByteArray()
                        bytes.close()

                        // createTempFile puts a generated unique part between the prefix and
                        // suffix, so each capture gets its own file.
                        val compressedFile = File.createTempFile(
                            "compressed_image_",
                            ".jpeg",
                            context.cacheDir
                        )

                        // use closes the stream even if the write throws.
                        FileOutputStream(compressedFile).use {
                            it.write(byteArray)
                        }

                        compressedFile
                    } catch (e: Exception) {
                        e.message
                        null
                    }

                    compressedUri?.path?.length
                    compressedImageUri.value = compressedUri?.let { Uri.fromFile(it) }
                    isCompressing.value = false
                    disableButtonState.value = false
                    // If compression failed, the uncompressed camera URI is saved instead, so a
                    // photo is stored either way.
                    if (compressedImageUri.value != null) {
                        model.savedStateHandle["captured_image_uri"] = compressedImageUri.value
                    } else {
                        model.savedStateHandle["captured_image_uri"] = element
                    }
                }
                model.capturedImageUri.toString()
            }
            // This is reset on every RESULT_OK, even when no URI was stored.
            model.savedStateHandle["take_photo"] = false
        }
    }
}
