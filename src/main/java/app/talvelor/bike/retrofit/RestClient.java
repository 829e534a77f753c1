package app.talvelor.bike.retrofit;

import app.talvelor.bike.di.NetworkModuleKt;
import app.talvelor.bike.retrofit.apis.GoogleMapsApis;

import retrofit2.Retrofit;

public class RestClient {

    public static RestClient instance;
    public static Api api;
    public static GoogleMapsApis googleMapsApis;
    /** The same proxy as api (NetworkLogsWorker's name); set when the client is built. */
    public static Api apiService;

    /**
     * Both API proxies come from one Retrofit instance, so they share its client and base URL.
     */
    private RestClient() {
        Retrofit retrofit = NetworkModuleKt.createRetrofit();
        api = retrofit.create(Api.class);
        apiService = api;
        googleMapsApis = retrofit.create(GoogleMapsApis.class);
    }

    /**
     * Lazy singleton without locking, so two threads racing here can each build a client and
     * overwrite the static api fields.
     */
    public static RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    /** The app's one Retrofit interface; the static field holds the same proxy. */
    public Api getApi() {
        return api;
    }

    public GoogleMapsApis getGoogleMapsApis() {
        return googleMapsApis;
    }
}
