/*
 * Context-available listener that the activity base registers in both of its constructors; when
 * the activity's context appears, it fetches the activity component, casts it to the injector type
 * and marks the activity as injected.
 */
package app.talvelor.bike.designSystem.ui.theme;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_TestHomeScreenActivity$1 implements OnContextAvailableListener {
    public final Hilt_TestHomeScreenActivity activity;

    public Hilt_TestHomeScreenActivity$1(Hilt_TestHomeScreenActivity _activity) {
        this.activity = _activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context it) {
        Hilt_TestHomeScreenActivity hiltActivity = this.activity;
        // The shared injected flag makes this body run at most once per activity instance, even if
        // the listener is called again.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            TestHomeScreenActivity_GeneratedInjector _injector = (TestHomeScreenActivity_GeneratedInjector) hiltActivity.generatedComponent();
            TestHomeScreenActivity typedElement = (TestHomeScreenActivity) hiltActivity;
            _injector.getClass();
        }
    }
}
