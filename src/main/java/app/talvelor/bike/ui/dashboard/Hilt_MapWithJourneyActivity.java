/*
 * Base for the map-with-journey activity: its constructor registers the one-time injection
 * listener, the component manager is built lazily on first request, and the default view model
 * factory is wrapped by the Hilt activity factory.
 */
package app.talvelor.bike.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

import app.talvelor.bike.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MapWithJourneyActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MapWithJourneyActivity() {
        super();
        addOnContextAvailableListener(new Hilt_MapWithJourneyActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so only one manager is created even
        // if threads race; the field is volatile for the unlocked read.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); }
}
