/*
 * Keeps a Location in a public static field that any caller may assign; getLastLocation returns
 * it, null until first set.
 */
package app.talvelor.bike.logistics.navigations;

import android.location.Location;

/**
 * Holds the most recently updated location.
 */
public final class UpdatedLocation {
  public static Location lastLocation;
  public static final UpdatedLocation INSTANCE = new UpdatedLocation();

  private UpdatedLocation() {}

  public static Location getLastLocation() {
    return lastLocation;
  }
}
