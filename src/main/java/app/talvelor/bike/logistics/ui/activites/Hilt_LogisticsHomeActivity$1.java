/*
 * Injects members into the host activity when its context becomes available, using the host's
 * generated component as the injector.
 */
package app.talvelor.bike.logistics.ui.activites;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LogisticsHomeActivity$1 implements OnContextAvailableListener {
  public Hilt_LogisticsHomeActivity$1(Hilt_LogisticsHomeActivity host) {
    this.host = host;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag makes a repeat callback on the same host a no-op, so members are injected at most
    // once.
    if (!host.injected) {
      host.injected = true;
      LogisticsHomeActivity_GeneratedInjector generatedInjector = (LogisticsHomeActivity_GeneratedInjector) host.generatedComponent();
      LogisticsHomeActivity logisticsHomeActivity = ((LogisticsHomeActivity) host);
      generatedInjector.injectLogisticsHomeActivity(logisticsHomeActivity);
    }
  }

  public final Hilt_LogisticsHomeActivity host;
}
