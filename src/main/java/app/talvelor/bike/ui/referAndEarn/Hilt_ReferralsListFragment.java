/*
 * Attaches ReferralsListFragment to Hilt through a base Fragment that creates its component
 * manager lazily, substitutes a wrapped context for getContext() and for layout inflation, and
 * injects the subclass on its first attach. The two onAttach overloads repeat the same steps,
 * wrapping the context first and then injecting under the injected flag, so running both still
 * leaves a single injection. The ViewModel factory returned here lets the component provide
 * ViewModels and keeps the superclass factory as its delegate.
 */
package app.talvelor.bike.ui.referAndEarn;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Generated base class for {@link ReferralsListFragment}. */
public abstract class Hilt_ReferralsListFragment extends Fragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;
  public boolean needsContextFix;

  /**
   * Volatile, so the fast path in generatedComponent() can read it without taking componentLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  // Guards against injecting more than once.
  public boolean injected = false;

  public Hilt_ReferralsListFragment() {
    super();
  }

  public Hilt_ReferralsListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Threads that both see null line up here; the inner check lets only the first one create
      // the manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Skipped once a wrapper exists, so repeated attaches do not replace it.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Matches the base Fragment's null before the first attach; the cached wrapper is returned
    // whenever the base context exists or needsContextFix is true.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReferralsListFragment_GeneratedInjector) generatedComponent()).injectReferralsListFragment((ReferralsListFragment) this);
    }
  }

  // Surface a Layout inflater that wraps the hidden component manager
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // The local copy is null on the first attach, so the check passes; on a later attach it must
    // resolve to this same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReferralsListFragment_GeneratedInjector) generatedComponent()).injectReferralsListFragment((ReferralsListFragment) this);
    }
  }
}
