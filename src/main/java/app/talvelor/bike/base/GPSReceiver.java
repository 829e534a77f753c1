/*
 * Forwards location-setting broadcasts to subclasses. Each broadcast read without error calls
 * onGpsStateChanged, whether location is on or off, so implementations must read the state
 * themselves. From API 28 it checks isLocationEnabled, and before that the GPS provider;
 * exceptions are logged.
 */
package app.talvelor.bike.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import timber.log.Timber;

public abstract class GPSReceiver extends BroadcastReceiver {
   public abstract void onGpsStateChanged();

   @Override
   public final void onReceive(Context context, Intent intent) {
	  try {
		 LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
		 if (Build.VERSION.SDK_INT >= 28 ? locationManager.isLocationEnabled() : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			this.onGpsStateChanged();
		 } else {
			this.onGpsStateChanged();
		 }
	  } catch (Exception e) {
		 Timber.e("IsGPSEnabled: " + e);
	  }

   }
}
