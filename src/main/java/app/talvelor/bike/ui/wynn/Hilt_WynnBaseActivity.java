/*
 * Hilt base for Wynn activities that also extends the binding base class with the given view model
 * class. The constructor registers the injecting listener, generatedComponent lazily creates one
 * component manager shared by later calls, and the view model factory is wrapped for Hilt.
 */
package app.talvelor.bike.ui.wynn;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.talvelor.bike.base.KotlinBaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_WynnBaseActivity<VM extends ViewModel, VB extends ViewBinding> extends KotlinBaseBindingActivity<VM, VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_WynnBaseActivity(Class<VM> viewModel) {
        super(viewModel);
        addOnContextAvailableListener(new Hilt_WynnBaseActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                // Rechecked under the lock so racing threads create only one manager.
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
}
