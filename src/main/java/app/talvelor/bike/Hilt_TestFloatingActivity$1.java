/*
 * Runs once the host activity's context is available. It sets the activity's injected flag and
 * fetches the activity's component, and does nothing more.
 */
package app.talvelor.bike;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TestFloatingActivity$1 implements OnContextAvailableListener {
  public Hilt_TestFloatingActivity$1(Hilt_TestFloatingActivity activity) {
        this.activity = activity;
      }

    public final Hilt_TestFloatingActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
        // The flag is set before generatedComponent() is called, so a repeat callback skips the
        // whole block.
        if (!activity.injected) {
          activity.injected = true;
          // nothing is injected into the activity; only the component and activity types are checked
          TestFloatingActivity_GeneratedInjector injector = (TestFloatingActivity_GeneratedInjector) activity.generatedComponent();
          TestFloatingActivity testFloatingActivity = (TestFloatingActivity) activity;
        }
      }
}
