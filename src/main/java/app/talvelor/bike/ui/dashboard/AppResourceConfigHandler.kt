/*
 * Keeps the app's files directory in step with a received resource config and records the result
 * in device preferences. Invoke reads the comma-joined list stored under
 * DOWNLOADED_RESOURCES_LIST, enqueues one CoroutineDownloadWorker job for each advertised resource
 * whose file is absent, and deletes stale files on an IO coroutine. Every file name first passes
 * through resolveInFilesDir, so names that resolve outside filesDir are skipped. After the branch,
 * the list and the whole config, serialized with Gson, are written back to preferences.
 */
package app.talvelor.bike.ui.dashboard

import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.appConfig.AppResourceConfig
import app.talvelor.bike.workers.CoroutineDownloadWorker
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Handles a received [AppResourceConfig]: schedules downloads of missing resources,
 * deletes resource files that are no longer needed and stores the resulting
 * downloaded list and the config itself in the device preferences.
 */
class AppResourceConfigHandler(
    private val activity: MapWithJourneyActivity
) : (AppResourceConfig) -> Unit {
    override fun invoke(response: AppResourceConfig) {
        val existingDownloadList =
            activity.viewModel.localStorage.devicePrefs.getString("DOWNLOADED_RESOURCES_LIST", "")
        // The split result is copied into an ArrayList so that newly scheduled names can be
        // appended; for example, "a.png,b.mp4" becomes [a.png, b.mp4].
        var previouslyDownloadedFiles = existingDownloadList?.split(",")?.let { ArrayList(it) }
        val newResourceFileNames = ArrayList<String>()

        // A null flag counts as false, so it takes the branch that removes every listed file.
        if (response.showNewResources == true) {
            response.downloadResources?.forEach { resource ->
                val fileName = "${resource?.fileName}.${resource?.fileType}"
                // Every advertised name is recorded, even when its file already exists, so the
                // cleanup below keeps it. A resource with fileName "intro" and fileType "mp4"
                // gives "intro.mp4".
                newResourceFileNames.add(fileName)
                val file = resolveInFilesDir(fileName) ?: return@forEach

                if (!file.exists()) {
                    previouslyDownloadedFiles?.add(fileName)

                    val data = Data.Builder()
                        .putString("resource_file_name", fileName)
                        .putString("resource_url", resource?.url)
                        .putString("resource_file_type", resource?.fileType)
                        .build()

                    val downloadWorkRequest =
                        OneTimeWorkRequest.Builder(CoroutineDownloadWorker::class.java)
                            .setInputData(data)
                            .build()

                    WorkManager.getInstance(activity).enqueue(downloadWorkRequest)
                }
            }

            activity.lifecycleScope.launch(Dispatchers.IO) {
                val filesToDelete =
                    previouslyDownloadedFiles?.filter { it !in newResourceFileNames }
                filesToDelete?.forEach {
                    val fileToDelete = resolveInFilesDir(it) ?: return@forEach
                    if (fileToDelete.exists())
                        fileToDelete.delete()
                }
            }
        } else {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                previouslyDownloadedFiles?.forEach {
                    val fileToDelete = resolveInFilesDir(it) ?: return@forEach
                    if (fileToDelete.exists())
                        fileToDelete.delete()
                }

                previouslyDownloadedFiles = ArrayList()
            }
        }

        CommonUtils.putStringPref(
            activity.viewModel.localStorage.devicePrefs,
            "DOWNLOADED_RESOURCES_LIST",
            previouslyDownloadedFiles?.joinToString(",")
        )

        CommonUtils.putStringPref(
            activity.viewModel.localStorage.devicePrefs, "APP_RESOURCE_CONFIG_DATA", Gson().toJson(
                response
            )
        )
    }

    private fun resolveInFilesDir(fileName: String): File? {
        val base = activity.filesDir.canonicalFile
        val file = File(base, fileName).canonicalFile
        // Canonical paths resolve "..", so "../x" falls outside the base and is rejected.
        // Appending the separator also rejects the base itself and sibling directories such as
        // files2.
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }
}
