/*
 * Abstract AppCompatActivity base that connects the rental landing screen to Hilt. Each
 * constructor registers the injection listener, and the layout-id variant also passes its layout
 * to AppCompatActivity. generatedComponent builds one ActivityComponentManager on demand, and
 * ViewModels come from a factory Hilt wraps around the default one.
 */
package app.talvelor.bike.ui.ltr;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RentalLandingActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_RentalLandingActivity() {
        this.addOnContextAvailableListener(new Hilt_RentalLandingActivity$1(this));
    }

    public Hilt_RentalLandingActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.addOnContextAvailableListener(new Hilt_RentalLandingActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile first check avoids taking the lock after creation; the second check inside
        // the lock keeps creation to one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
