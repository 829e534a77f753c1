/*
 * Abstract BaseActivity subclass that wires in Hilt. Its constructor registers the one-time
 * injection listener, and generatedComponent creates the ActivityComponentManager once under
 * componentLock. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.talvelor.bike.ui.ltr;

import androidx.lifecycle.ViewModelProvider;

import app.talvelor.bike.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LtrBaseActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the context listener so injection happens at most once per activity instance.
     */
    public boolean injected = false;

    public Hilt_LtrBaseActivity() {
        this.addOnContextAvailableListener(new Hilt_LtrBaseActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Each call delegates to the same manager, created on first use.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
