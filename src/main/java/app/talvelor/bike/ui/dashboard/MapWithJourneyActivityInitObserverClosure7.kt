/*
 * Takes a list of resource details, saves it as JSON in device preferences and enqueues one
 * download work request per resource. A shared resource whose file is not yet in the app's files
 * directory also turns the pre-ride button flag off. All steps run on the main thread inside one
 * try block, so an exception is logged and the remaining items are skipped.
 */
package app.talvelor.bike.ui.dashboard

import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.talvelor.bike.models.ResourceDetail
import app.talvelor.bike.models.TrafficAnimationResponse
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.workers.CoroutineDownloadWorker
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal class MapWithJourneyActivityInitObserverClosure7(
    private val activity: MapWithJourneyActivity
) : (ArrayList<ResourceDetail>) -> Unit {
    override fun invoke(eventData: ArrayList<ResourceDetail>) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                activity.trafficAnimationResponse = TrafficAnimationResponse(eventData)
                val gson = Gson()
                // The preference holds the whole wrapped list and replaces any earlier value under
                // the same key.
                val json = gson.toJson(activity.trafficAnimationResponse)
                val editor: SharedPreferences.Editor =
                    activity.viewModel.localStorage.devicePrefs.edit()
                editor.putString("TRAFFIC_ANIMATION_RESPONSE", json)
                editor.apply()
                eventData.forEach {
                    // Joins asset id, type and format with no separator before the dot; for
                    // example, id 12, type shared and format json give 12shared.json.
                    val fileName = it.assetId.toString() + it.type + "." + it.resourceFormat
                    if (it.type == "shared") {
                        if (!File(activity.filesDir, fileName).exists()) {
                            // Shared asset not downloaded yet: keep the pre-ride button disabled
                            val buttonEditor = LocalStorage.getInstance(activity).devicePrefs.edit()
                            buttonEditor.putBoolean("PRE_RIDE_BUTTON_ENABLE", false)
                            buttonEditor.apply()
                        }
                    }
                    // Every resource is enqueued whether or not its file already exists; the
                    // worker receives the file name, URL and format as input data.
                    val data: Data = Data.Builder().apply {
                        putString("resource_file_name", fileName)
                        putString("resource_url", it.resourceUrl)
                        putString("resource_file_type", it.resourceFormat)
                    }.build()
                    val request = OneTimeWorkRequest.Builder(CoroutineDownloadWorker::class.java)
                        .setInputData(data)
                        .build()
                    WorkManagerImpl.getInstance(activity).enqueue(request)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
