package app.talvelor.bike.ui.kyc.viewModels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine body that uploads the current document's photos and reports the outcome to onUploadComplete.
internal class KycViewModelStartFilesUploadToAwsS3Closure(
    private val model: KycViewModel,
    private val kycGroupId: Int,
    private val onUploadComplete: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is flagged before switching to the main dispatcher, so the indicator is already
        // set when the main-thread step runs.
        model.loadingState.value = true
        // Null when there is no document or a photo failed to upload: nothing is submitted then.
        if (withContext(Dispatchers.Main, KycViewModelStartFilesUploadToAwsS3Closure1x1(model)) == null) {
            model.loadingState.value = false
            return
        }
        model.uploadInProgress = true
        val arrayList = model.currentDocument?.photoInfoList
        // The upload result reaches onUploadComplete only through this callback, not through
        // invoke returning.
        model.submitAllUploadedFilesToServer(
            kycGroupId,
            model.serviceType,
            arrayList ?: ArrayList(),
            KycViewModelStartFilesUploadToAwsS3Closure1x2(model, onUploadComplete)
        )
    }
}
