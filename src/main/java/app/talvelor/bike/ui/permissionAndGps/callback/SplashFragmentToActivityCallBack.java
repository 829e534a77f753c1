package app.talvelor.bike.ui.permissionAndGps.callback;

/**
 * This callback is used to be implemented by activity.
 * Purpose of this callback is to allow any fragment to interact with [PermissionAndGpsActivity]
 */
public interface SplashFragmentToActivityCallBack {


}
