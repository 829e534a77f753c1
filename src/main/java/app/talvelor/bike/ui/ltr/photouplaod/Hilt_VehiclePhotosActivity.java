/*
 * Base activity that wires Hilt injection into VehiclePhotosActivity. Both constructors register a
 * listener that injects once a Context is available, and that listener casts the result of
 * generatedComponent to the injector interface. generatedComponent builds the
 * ActivityComponentManager lazily on first use. getDefaultViewModelProviderFactory wraps the
 * default factory with Hilt's activity factory, so view models with Hilt bindings are built from
 * the component.
 */
package app.talvelor.bike.ui.ltr.photouplaod;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VehiclePhotosActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_VehiclePhotosActivity() {
        addOnContextAvailableListener(new Hilt_VehiclePhotosActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, delegate);
    }

    public Hilt_VehiclePhotosActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new Hilt_VehiclePhotosActivity$1(this));
    }
}
