// Stand-in for the weather SDK's service base class (the SDK is not served on Maven Central): it
// builds the Retrofit service of type S on the subclass's base URL and runs the subclass's call
// (made once by initializeCall), synchronously or queued, and cancels it.
package com.weldazo.services.api;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class GalviVioService<T, S> {
    private final Class<S> serviceType;
    private S service;
    private Call<T> call;

    public GalviVioService(Class<S> serviceType) {
        this.serviceType = serviceType;
    }

    public abstract String baseUrl();

    public abstract Call<T> initializeCall();

    /**
     * The Retrofit service on baseUrl(), made at first use. The SDK's login (authorised) service
     * and its plain one are the same here: the stand-in holds no SDK credentials.
     */
    protected S getLoginService(boolean login) {
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(serviceType);
        }
        return service;
    }

    protected Call<T> getCall() {
        if (call == null) {
            call = initializeCall();
        }
        return call;
    }

    protected Response<T> executeCall() throws IOException {
        return getCall().execute();
    }

    protected void enqueueCall(Callback<T> callback) {
        getCall().enqueue(callback);
    }

    protected void cancelCall() {
        getCall().cancel();
    }

    protected boolean isExecuted() {
        return getCall().isExecuted();
    }
}
