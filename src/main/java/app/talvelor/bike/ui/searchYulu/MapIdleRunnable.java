/*
 * When run, marks the map fragment as fetching, stores the map camera's current target as
 * currentLocation, then asks the fragment to fetch zones for its lastLocation.
 */
package app.talvelor.bike.ui.searchYulu;

public final class MapIdleRunnable implements Runnable {

  public final SearchYuluMapFragment fragment;

  public MapIdleRunnable(SearchYuluMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    SearchYuluMapFragment fragment = this.fragment;
    fragment.isFetching = true;
    fragment.currentLocation = fragment.googleMap.getCameraPosition().target;
    fragment.fetchYuluZones(fragment.lastLocation);
  }

}
