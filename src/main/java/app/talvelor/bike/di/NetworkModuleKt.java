package app.talvelor.bike.di;

import app.talvelor.bike.retrofit.ApiEndpoints;
import app.talvelor.bike.retrofit.AuthorizationTokenInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class NetworkModuleKt {
    /**
     * Builds the app client with 30-second connect, read and write timeouts and the authorization
     * token interceptor.
     */
    public static final Retrofit createRetrofit() {
        // This logging interceptor is never added to the client, so request bodies are not logged.
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        AuthorizationTokenInterceptor tokenInterceptorNew = new AuthorizationTokenInterceptor();
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).addInterceptor(tokenInterceptorNew).build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are read and written in UTC ISO-8601 with milliseconds and a literal Z.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        Gson gson = gsonBuilder.create();
        // The RxJava 2 adapter lets service methods return Rx types instead of Call.
        return new Retrofit.Builder().baseUrl(ApiEndpoints.baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }
}
