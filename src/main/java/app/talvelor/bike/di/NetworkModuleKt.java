/*
 * Builds the app's Retrofit client from an OkHttp client with 30-second connect, read and write
 * timeouts and the authorization token interceptor, Gson with a UTC ISO-8601 Date adapter, an
 * RxJava2 call adapter and ApiEndpoints.baseUrl. NetworkModule calls it once for its singleton.
 */
package app.talvelor.bike.di;

import app.talvelor.bike.retrofit.ApiEndpoints;
import app.talvelor.bike.retrofit.AuthorizationTokenInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class NetworkModuleKt {
    public static final Retrofit createRetrofit() {
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        AuthorizationTokenInterceptor tokenInterceptorNew = new AuthorizationTokenInterceptor();
        // The token interceptor is added as an application interceptor, so it runs once per call,
        // outside redirects and retries.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).addInterceptor(tokenInterceptorNew).build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are read and written in UTC ISO-8601 with milliseconds and a literal Z
        // ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); a pattern set with setDateFormat would be formatted and
        // parsed in the device's time zone.
        gsonBuilder.registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
            @Override
            public void write(JsonWriter out, Date date) throws IOException {
                // With milliseconds enabled, a Date at epoch 0 is written as
                // "1970-01-01T00:00:00.000Z".
                out.value(ISO8601Utils.format(date, true));
            }

            @Override
            public Date read(JsonReader in) throws IOException {
                // Because of the nullSafe wrapper, JSON null never reaches this method; it reads
                // and writes as a null Date.
                String text = in.nextString();
                try {
                    // ISO8601Utils also accepts input without milliseconds or with a numeric
                    // offset, converting it to the matching instant.
                    return ISO8601Utils.parse(text, new ParsePosition(0));
                } catch (ParseException e) {
                    // The checked ParseException becomes Gson's unchecked JsonSyntaxException,
                    // which carries the text that failed.
                    throw new JsonSyntaxException("Failed parsing '" + text + "' as Date", e);
                }
            }
        }.nullSafe());
        Gson gson = gsonBuilder.create();
        // The Rx2 call adapter lets API methods return RxJava 2 types; the converter uses the Gson
        // built above, so the Date adapter applies to every request and response body.
        return new Retrofit.Builder().baseUrl(ApiEndpoints.baseUrl).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }
}
