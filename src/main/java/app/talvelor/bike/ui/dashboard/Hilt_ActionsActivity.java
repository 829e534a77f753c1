/*
 * Base for the actions activity: its constructor registers a context-available listener that runs
 * injection once, the activity component manager is created lazily on first request, flagged
 * events are forwarded to the base logging method, and the default view model factory is wrapped
 * by the Hilt activity factory.
 */
package app.talvelor.bike.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

import app.talvelor.bike.base.BaseActivity;
import app.talvelor.bike.models.event.EventBody;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ActionsActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Created on the first generatedComponent call; volatile so the unlocked null check sees a
     * fully published manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ActionsActivity() {
        super();
        addOnContextAvailableListener(new Hilt_ActionsActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the second null check under componentLock keeps two threads from each
        // creating a manager.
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
    public void onEventWithFlag(String event, EventBody eventBody, boolean flag) {
        logEventWithFlag(event, eventBody, flag);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory()); }
}
