package com.weldazo.services.api.weather.locationdetail;

import androidx.annotation.Keep;

import com.weldazo.services.api.OnResponseCallback;
import com.weldazo.services.api.weather.locationdetail.model.WeatherGeoDetailResponse;

import java.io.IOException;

/**
 * Runs weather location detail requests for a geoposition.
 */
@Keep
public class GalviVioGetWeatherGeoManager {

    /**
     * One request object per manager; every method here delegates to it.
     */
    private GalviVioGetWeatherGeo galviVioGetWeatherGeo;

    private GalviVioGetWeatherGeoManager(GalviVioGetWeatherGeo galviVioGetWeatherGeo) {
        this.galviVioGetWeatherGeo = galviVioGetWeatherGeo;
    }

    /**
     * Returns an GalviVioGetWeatherGeoManager Manger.
     *<p>
     * @param galviVioGetWeatherGeo GalviVioGetWeatherGeo object.
     * @return GalviVioGetWeatherGeoManager
     */
    public static GalviVioGetWeatherGeoManager newInstance(GalviVioGetWeatherGeo galviVioGetWeatherGeo) {
        return new GalviVioGetWeatherGeoManager(galviVioGetWeatherGeo);
    }

    /**
     * Initiate call to get response .
     * <p>
     * @param callback callback to notify of events.
     */
    public void call(final OnResponseCallback<WeatherGeoDetailResponse> callback) {

        // The callback maps HTTP and network outcomes into onSuccess or onError codes.
        galviVioGetWeatherGeo.enqueue(new GalviVioGetWeatherGeoManager$1(callback));
    }

    /**
     * Cancel the GalviVioGetWeatherGeoManager call.
     */
    public void cancel() {
        // A cancelled in-flight call reports error code 0 through the callback passed to call().
        galviVioGetWeatherGeo.cancel();
    }

    /**
     * Executes the call synchronously.
     *<p>
     * @return response body.
     * @throws IOException Signals that an I/O exception of some sort has occurred.
     */
    public WeatherGeoDetailResponse execute() throws IOException {
        // Returns null for a non-2xx response, because Retrofit leaves body() empty then and the
        // error body is not read.
        return galviVioGetWeatherGeo.execute().body();
    }

    /**
     * Returns true if the call has been executed.
     *<p>
     * @return true if the call has been executed.
     */
    public boolean isExecuted() {
        // True once enqueue or execute has run on the underlying call.
        return galviVioGetWeatherGeo.executed();
    }

}
