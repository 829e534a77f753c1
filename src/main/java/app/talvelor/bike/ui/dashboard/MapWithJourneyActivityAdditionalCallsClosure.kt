/*
 * Does post-login setup and splash-animation housekeeping when called with a completion flag. For
 * a "shared_home" quick-ride extra with the flag false, it first returns to search. It then keeps
 * the launching intent as pending, turns caching on and launches the post-login transaction
 * closure on the main dispatcher. Next it reads the splash animation JSON from remote config and
 * saves the raw string to device prefs. It deletes listed old videos on an IO coroutine and, when
 * a non-default animation's file is missing, enqueues a one-time download worker. The delete
 * coroutine and the download check run concurrently, so their order is not fixed.
 */
package app.talvelor.bike.ui.dashboard

import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.SplashScreenAnimationDataModel
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.workers.CoroutineDownloadWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

internal class MapWithJourneyActivityAdditionalCallsClosure(private val activity: MapWithJourneyActivity) : (Boolean) -> Unit {

    override fun invoke(complete: Boolean) {
        // All four conditions must hold; with complete true the redirect is skipped even when the
        // extra is present.
        if (activity.intent != null && activity.intent.hasExtra("GOTO_QUICK_RIDE") && !complete && activity.intent.getStringExtra(
                "GOTO_QUICK_RIDE") == "shared_home") {
            activity.onBackToSearch()
        }

        val redirectIntent = activity.intent
        activity.pendingIntent = redirectIntent
        KotlinUtility.enabledCache = true
        Timber.d("redirectToKyc0 => ${redirectIntent?.hasExtra("redirectToKyc")}")
        activity.lifecycleScope.launch(Dispatchers.Main, block = MapWithJourneyActivityPerformTransactionsAfterLoginClosure(activity))

        //code to show splash screen animation on home page

        val splashScreenDataModelString = YuluConsumerApplication.getInstance().remoteConfig.getString("SPLASH_SCREEN_ANIMATION_DATA")
        // The cast to a non-null type throws if fromJson yields null, so an unparsable config
        // value stops the rest of this method.
        val splashScreenDataModel =
            CommonUtils.fromJson(SplashScreenAnimationDataModel::class.java, splashScreenDataModelString) as SplashScreenAnimationDataModel
        val editor: SharedPreferences.Editor = LocalStorage.getInstance(activity).devicePrefs.edit()
        // The raw JSON is stored unchanged, so a later reader of this pref gets exactly what
        // remote config returned.
        editor.putString("SPLASH_SCREEN_DATA_MODEL", splashScreenDataModelString)
        editor.apply()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            //remove files listed for removal
            for (it in splashScreenDataModel.toRemove?: listOf()){
                // Each listed name gets ".mp4" added and is resolved in the app's private files
                // directory, e.g. "intro" becomes filesDir/intro.mp4.
                val file = File(activity.filesDir,"$it.mp4")
                if (file.exists()){
                    file.delete()
                }
            }
        }

        // download new media file if file does not exist
        if (splashScreenDataModel.showDefault == false && !File(activity.filesDir,"${splashScreenDataModel.fileName}.mp4").exists()){
             if (splashScreenDataModel.animationUrl?.isNotEmpty()==true) {

                 val resourceFileName = splashScreenDataModel.fileName + ".mp4"

                 // The worker receives the file name with its extension, the source URL and the
                 // file type as string input data under these keys.
                 val data: Data = Data.Builder()
                     .putString(
                         "resource_file_name",
                         resourceFileName
                     )
                     .putString(
                         "resource_url",
                         splashScreenDataModel.animationUrl
                     )
                     .putString(
                         "resource_file_type",
                         "mp4"
                     )
                     .build()

                 val coroutineWorkRequest = OneTimeWorkRequest.Builder(
                     CoroutineDownloadWorker::class.java)
                     .setInputData(data)
                     .build()

                 // WorkManager runs the request in the background, apart from this activity's
                 // lifecycle scope.
                 WorkManager.getInstance(activity).enqueue(coroutineWorkRequest)
             }
        }

    }
}
