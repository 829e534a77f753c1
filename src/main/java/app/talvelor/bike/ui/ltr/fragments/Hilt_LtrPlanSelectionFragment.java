/*
 * Hilt base class for LtrPlanSelectionFragment. It lazily creates a fragment component, wraps the
 * host context in a Hilt wrapper, and injects the fragment on its first attach only. The private
 * initializeContext must run before injection, and both onAttach overloads do this before they
 * call the injector. getContext, onGetLayoutInflater and the default ViewModel factory all return
 * Hilt-aware objects, so lookups through the fragment reach its component.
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

public abstract class Hilt_LtrPlanSelectionFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  /**
   * The manager is created under componentManagerLock with a second null check; volatile makes the
   * assigned instance visible to threads that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LtrPlanSelectionFragment() {
  }

  public Hilt_LtrPlanSelectionFragment(int layoutId) {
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

  private void initializeContext() {
    // The null wrapper is the only sign that setup has not run, so contextFixed is read once,
    // together with the first wrapper, and never changes afterwards.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach both the base context and contextFixed are empty, so this returns
    // null. After a detach, contextFixed set to true makes the stored wrapper come back instead.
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
    // The check passes on a first attach, when there is no wrapper yet, or when the same activity
    // attaches again; a different activity throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    if (!injected) {
      // Setting the flag before injecting keeps a single injection even when both onAttach
      // overloads run during one attach.
      injected = true;
      ((LtrPlanSelectionFragment_GeneratedInjector) generatedComponent()).inject((LtrPlanSelectionFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ((LtrPlanSelectionFragment_GeneratedInjector) generatedComponent()).inject((LtrPlanSelectionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh inflater, so views inflated by this fragment can look up the
    // fragment's Hilt component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }
}
