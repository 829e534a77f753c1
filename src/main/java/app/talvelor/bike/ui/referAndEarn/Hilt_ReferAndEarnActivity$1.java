/*
 * Injects its Hilt_ReferAndEarnActivity once, when the activity reports that its context is
 * available.
 */
package app.talvelor.bike.ui.referAndEarn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReferAndEarnActivity$1 implements OnContextAvailableListener {
  public final Hilt_ReferAndEarnActivity activity;

  public Hilt_ReferAndEarnActivity$1(Hilt_ReferAndEarnActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_ReferAndEarnActivity activity = this.activity;
    // Uses the activity's own injected flag, so a repeated dispatch returns early instead of
    // injecting twice.
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ((ReferAndEarnActivity_GeneratedInjector) activity.generatedComponent()).injectReferAndEarnActivity((ReferAndEarnActivity) activity);
  }
}
