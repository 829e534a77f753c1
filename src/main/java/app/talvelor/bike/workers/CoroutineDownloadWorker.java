/*
 * A WorkManager worker that downloads the URL given in its input data into the app's files
 * directory. It needs three input keys. It runs a blocking OkHttp call on the shared client,
 * wrapped by Firebase Performance Monitoring, and streams a 2xx body into a temporary file built
 * from the base name and the file type. That file is then renamed to the requested name or
 * deleted. Every exception is caught and printed, and the worker reports success whatever happens.
 */
package app.talvelor.bike.workers;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.talvelor.bike.util.KotlinUtility;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public final class CoroutineDownloadWorker extends CoroutineWorker {

  public final Context context;

  public CoroutineDownloadWorker(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
    this.context = context;
  }

  @Override
  public final Object doWork(Continuation continuation) {
    try {
      Data data = getInputData();
      Data data2 = getInputData();
      // data and data2 both hold the same input. If any of the three keys is missing, nothing is
      // downloaded and the worker still returns success.
      if (data.getKeyValueMap().containsKey("resource_file_name")
              && data2.getKeyValueMap().containsKey("resource_url")
              && data2.getKeyValueMap().containsKey("resource_file_type")) {
        String fileName = data2.getString("resource_file_name");
        String resource_url = data2.getString("resource_url");
        String fileType = data2.getString("resource_file_type");
        Response response = null;
        if (resource_url != null) {
          Request request = new Request.Builder().url(resource_url).build();
          try {
            OkhttpHelper.instance.getClass();
            try {
              // execute blocks until the response arrives. A network error is printed and leaves
              // response null.
              response = FirebasePerfOkHttpClient.execute(OkhttpHelper.client.newCall(request));
            } catch (Exception e) {
              e.printStackTrace();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        Object response_body = response != null ? response.body() : null;
        Object response_code = null;
        if (response != null) {
          response_code = response.code();
        }
        // A missing response is treated as code 400. That sends it to the else branch, which logs
        // a null message.
        if (response_code == null) {
          response_code = 400;
        }
        if (Integer.parseInt(response_code.toString()) >= 200
                && Integer.parseInt(response_code.toString()) < 300
                && response_body != null) {

          response_body = (ResponseBody) response_body;

          String baseName = null;
          if (fileName != null) {
            // The base name is the text before the first dot. For example, "map.v2.json" with type
            // "json" gives the temporary file "map_temp.json".
            baseName = (String) CollectionsKt.first((StringsKt.split(fileName, new String[]{"."}, false, 0)));
          }
          // The download goes to a temporary file that replaces the target only if its length checks out
          File file = new File(this.context.getFilesDir(), baseName + "_temp." + fileType);
          KotlinUtility.INSTANCE.getClass();
          InputStream byteStream = ((ResponseBody) response_body).byteStream();
          FileOutputStream output = new FileOutputStream(file);
          int readLen = KotlinUtility.copyStream(byteStream, output);
          // The file is renamed only when fileName is non-null. Otherwise the temporary file stays
          // under its _temp name.
          if (file.length() != readLen + 1L) {
            file.delete();
          } else if (fileName != null) {
            file.renameTo(new File(this.context.getFilesDir(), fileName));
          }
        } else {
          // Non-2xx responses are only logged at debug level through Timber. No file is written
          // for them.
          String message = response != null ? response.message() : null;
          Timber.d(message);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Success is returned even after a failed download or a caught exception, so WorkManager does
    // not retry this work.
    return ListenableWorker.Result.success();
  }
}
