/*
 * On the first context-available callback for its host, marks the host injected and resolves its
 * generated component, casting it to an injector interface that declares no methods, so no fields
 * are set.
 */
package app.talvelor.bike.logistics.ui.activites;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LogisticsPermissionHandlingActivity$1 implements OnContextAvailableListener {
  public Hilt_LogisticsPermissionHandlingActivity$1(Hilt_LogisticsPermissionHandlingActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!host.injected) {
      host.injected = true;
      // The injector has no members to inject; resolving the component is all that is needed.
      LogisticsPermissionHandlingActivity_GeneratedInjector generatedInjector = (LogisticsPermissionHandlingActivity_GeneratedInjector) host.generatedComponent();
      // This cast throws ClassCastException if the host is not a
      // LogisticsPermissionHandlingActivity.
      LogisticsPermissionHandlingActivity logisticsPermissionHandlingActivity = ((LogisticsPermissionHandlingActivity) host);
    }
  }

  public final Hilt_LogisticsPermissionHandlingActivity host;
}
