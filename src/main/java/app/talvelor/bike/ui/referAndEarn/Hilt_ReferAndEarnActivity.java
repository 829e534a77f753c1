/*
 * Gives ReferAndEarnActivity a Hilt base that injects it through a context-available listener
 * registered in each constructor, so the subclass never has to start injection itself. The
 * ActivityComponentManager behind generatedComponent() is built lazily under a lock, and the
 * ViewModel factory is wrapped so the component can supply ViewModels.
 */
package app.talvelor.bike.ui.referAndEarn;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Generated base class for {@link ReferAndEarnActivity}. */
public abstract class Hilt_ReferAndEarnActivity extends AppCompatActivity implements GeneratedComponentManager {

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  // Guards against injecting more than once.
  public boolean injected = false;

  public Hilt_ReferAndEarnActivity() {
    super();
    // Registered in both constructors so either creation path gets injected.
    addOnContextAvailableListener(new Hilt_ReferAndEarnActivity$1(this));
  }

  public Hilt_ReferAndEarnActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener(new Hilt_ReferAndEarnActivity$1(this));
  }

  /**
   * Returns the generated component used for injection.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check under the lock keeps concurrent callers from each building a
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
