/*
 * Builds a network log entry and posts it to the backend. Event name, provider, network type,
 * connection quality and timestamp come from the worker's input strings, and the coordinates come
 * from LocationHelper's current position. The Retrofit call is enqueued asynchronously, and the
 * worker returns success at once, without waiting for the upload to finish.
 */
package app.talvelor.bike.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.talvelor.bike.models.requestObjects.NetworkLogRequest;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.locationService.LocationHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkLogsWorker extends Worker {

    public NetworkLogsWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        NetworkLogRequest networkLogRequest = new NetworkLogRequest();
        // getString returns null for a key that is missing from the input. That null is stored
        // as-is in the request.
        networkLogRequest.setEventName(getInputData().getString("eventName"));
        networkLogRequest.setProvider(getInputData().getString("networkName"));
        networkLogRequest.setType(getInputData().getString("networkType"));
        networkLogRequest.setNetworkStrength(getInputData().getString("connectionQuality"));
        networkLogRequest.setTimestamp(getInputData().getString("timestamp"));
        networkLogRequest.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
        networkLogRequest.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
        RestClient.getInstance().getClass();
        // enqueue runs the call on Retrofit's background executor. Both callbacks ignore the
        // outcome, so a failed post is neither retried nor reported.
        RestClient.getInstance().getApi().postNetworkLogs(networkLogRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
        // This is returned as soon as the call is queued, not when the server responds.
        return ListenableWorker.Result.success();
    }
}
