/*
 * Base activity that creates an ActivityComponentManager the first time it is needed and marks
 * itself injected once a context becomes available. Both constructors register the same listener.
 * Whichever constructor runs, the first onContextAvailable call sets injected and fetches the
 * generated component, and later calls do nothing. getDefaultViewModelProviderFactory wraps the
 * platform's default factory with the activity factory from DefaultViewModelFactories.
 */
package app.talvelor.bike.ui.kyc;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_KycActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * This is volatile so that a manager built inside the locked block below is seen fully built
     * by threads that read it without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_KycActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The flag limits this setup to the first context-available event for this
                // instance.
                if (!injected) {
                    injected = true;
                    KycActivity_GeneratedInjector injector = (KycActivity_GeneratedInjector) generatedComponent();
                    KycActivity activity = (KycActivity) Hilt_KycActivity.this;
                }
            }
        });
    }

    public Hilt_KycActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    KycActivity_GeneratedInjector injector = (KycActivity_GeneratedInjector) generatedComponent();
                    KycActivity activity = (KycActivity) Hilt_KycActivity.this;
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the manager exists. The
        // inner check stops two threads that both saw null from creating two managers.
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
        // The superclass factory is passed in as the fallback for the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
