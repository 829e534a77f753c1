/*
 * Hilt base class for SelfBatterySwapFragment. It builds the fragment component on first demand,
 * replaces the fragment's context with a Hilt wrapper and injects the fragment once when it
 * attaches. Attach first sets up the wrapper, then checks the injected flag and calls
 * SelfBatterySwapFragment_GeneratedInjector. Inflaters and the default ViewModel factory are also
 * swapped for Hilt-aware ones, so views and view models created here see the component.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SelfBatterySwapFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  /**
   * A double-checked lazy field: it is tested without locking, then again inside
   * componentManagerLock, and volatile makes the created manager visible across threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SelfBatterySwapFragment() {
  }

  public Hilt_SelfBatterySwapFragment(int layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final void initializeContext() {
    // Runs its body only while the wrapper is null, so repeat calls from getContext and onAttach
    // reuse the wrapper and contextFixed from the first attach.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Yields null only when there is no host context and contextFixed is false; otherwise the
    // wrapper is made or reused and returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
      super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A retained fragment reattached to a new activity fails here, since the stored wrapper would
    // still reference the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    if (!injected) {
      injected = true;
      ((SelfBatterySwapFragment_GeneratedInjector) generatedComponent()).inject((SelfBatterySwapFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass call usually forwards to the Activity overload, which injects first, so the
    // flag below then skips a second injection.
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ((SelfBatterySwapFragment_GeneratedInjector) generatedComponent()).inject((SelfBatterySwapFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a Hilt wrapper, letting inflated views resolve the fragment's
    // component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }
}
