/*
 * Reads the whole image at the given URI into memory in 1024-byte chunks. It passes the bytes to
 * the view model's single-image upload, along with the upload URL and file name from the shared
 * saved state and a callback that closes the stream. Any exception, including a null URI, is
 * printed and swallowed.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.net.Uri

import androidx.activity.ComponentActivity

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel

import java.io.ByteArrayOutputStream

internal suspend fun uploadCompressedImage(
    context: ComponentActivity,
    compressImageUri: Uri?,
    viewModel: OrderPageViewModel,
    logisticsSharedViewModel: LogisticsSharedViewModel,
){
    try {
        val inputStream = context.contentResolver?.openInputStream(compressImageUri!!) // Uri pointing to the file
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        // The count of the last read; with no stream available the loop ends at once
        var bytesRead = 0
        while (true){
            val read = inputStream?.read(buffer)
            if (read != null) bytesRead = read
             if (read == null || read == -1) break
            byteArrayOutputStream.write(buffer, 0, bytesRead)
        }
        val byteArray = byteArrayOutputStream.toByteArray()
        viewModel.uploadSingleImageToAws(
            compressImageUri,
            byteArray,
            logisticsSharedViewModel.savedStateHandle.get<String>("upload_url"),
            logisticsSharedViewModel.savedStateHandle.get<String>("file_name"),
            CloseStreamAction(inputStream)
        )
    } catch (e: Exception) {
        e.printStackTrace()

    }
}
