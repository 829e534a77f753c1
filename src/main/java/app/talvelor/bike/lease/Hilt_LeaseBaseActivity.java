/*
 * Base class for LeaseBaseActivity that owns its Hilt component. The constructor registers a
 * listener that injects once a context exists, and generatedComponent creates the component
 * manager lazily on first use. getDefaultViewModelProviderFactory wraps the parent factory in
 * Hilt's activity factory so that injected view models can be built.
 */
package app.talvelor.bike.lease;

import androidx.lifecycle.ViewModelProvider;

import app.talvelor.bike.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_LeaseBaseActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field plus the lock ensure that only one
        // manager is created, even when two threads ask at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_LeaseBaseActivity() {
        addOnContextAvailableListener(new Hilt_LeaseBaseActivity$1(this));
    }

}
