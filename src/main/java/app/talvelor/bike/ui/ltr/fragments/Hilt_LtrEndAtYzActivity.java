/*
 * Hilt base class for LtrEndAtYzActivity. Each constructor registers a listener that injects the
 * activity as soon as its context becomes available, using the component that generatedComponent
 * builds lazily and only once. The injected flag limits injection to one time. The default
 * ViewModel factory is routed through Hilt, so Hilt view models get their dependencies.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LtrEndAtYzActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * It is read once without the lock; volatile makes a manager assigned under componentManagerLock
   * visible to every thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LtrEndAtYzActivity() {
    _initHiltInternal();
  }

  public Hilt_LtrEndAtYzActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /*
   * Injects the activity once its context becomes available.
   */
  private void _initHiltInternal() {
    // The listener is registered in the constructor so that it is in place before the context
    // becomes available. Injection therefore happens before subclass code runs after that point.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public final void onContextAvailable(Context context) {
        Hilt_LtrEndAtYzActivity activity = Hilt_LtrEndAtYzActivity.this;
        // The flag keeps injection to one time even if the listener runs more than once.
        if (!activity.injected) {
          activity.injected = true;
          ((LtrEndAtYzActivity_GeneratedInjector) activity.generatedComponent()).inject((LtrEndAtYzActivity) activity);
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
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
    return DefaultViewModelFactories.getActivityFactory(this,
      super.getDefaultViewModelProviderFactory());
  }
}
