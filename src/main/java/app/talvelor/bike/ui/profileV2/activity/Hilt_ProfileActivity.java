/*
 * Base class that connects ProfileActivity to Hilt dependency injection. The constructor registers
 * a listener that runs once the activity has a context. On its first run it sets the injected flag
 * and asks generatedComponent() for the activity component, which lazily builds an
 * ActivityComponentManager. getDefaultViewModelProviderFactory wraps the parent's factory in
 * Hilt's activity factory, so ViewModels are created through Hilt.
 */
package app.talvelor.bike.ui.profileV2.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.talvelor.bike.base.KotlinBaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProfileActivity<VM extends ViewModel, VB extends ViewBinding> extends KotlinBaseBindingActivity<VM, VB> implements GeneratedComponentManager<Object> {

    /**
     * Built at most once by generatedComponent(). It is volatile so that the unlocked first check
     * sees a manager that another thread built under the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ProfileActivity(Class<VM> mViewModelClass) {
        super(mViewModelClass);
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_ProfileActivity activity = Hilt_ProfileActivity.this;
                // The flag limits injection to the first context-available callback, even if the
                // listener fires again later.
                if (!activity.injected) {
                    activity.injected = true;
                    ((ProfileActivity_GeneratedInjector) activity.generatedComponent()).getClass();
                    ProfileActivity profileActivity = (ProfileActivity) activity;
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
