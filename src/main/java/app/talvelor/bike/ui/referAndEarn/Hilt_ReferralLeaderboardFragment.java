/*
 * Wires ReferralLeaderboardFragment into Hilt: generatedComponent() builds its
 * FragmentComponentManager on first use, ensureContextWrapper wraps the host context so
 * getContext() and the inflater expose the component, and the attach callbacks inject the subclass
 * once. Both onAttach overloads perform the same wrap-then-inject sequence behind the injected
 * flag, so the order in which the framework calls them does not change the outcome. ViewModels
 * come from a factory the component wraps around the superclass factory.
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

/** Generated base class for {@link ReferralLeaderboardFragment}. */
public abstract class Hilt_ReferralLeaderboardFragment extends Fragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;
  public boolean needsContextFix;

  /**
   * Volatile pairs with the double-checked locking in generatedComponent() so other threads never
   * see a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  // Guards against injecting more than once.
  public boolean injected = false;

  public Hilt_ReferralLeaderboardFragment() {
    super();
  }

  public Hilt_ReferralLeaderboardFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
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
      // Only the first call creates the wrapper; a later attach reuses it, and the check in
      // onAttach(Activity) reads that same wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: before attach the base context is null and needsContextFix is false, so null is
    // returned; after an attach that set needsContextFix to true, a later detach still yields the
    // cached wrapper.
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
      ((ReferralLeaderboardFragment_GeneratedInjector) generatedComponent()).injectReferralLeaderboardFragment((ReferralLeaderboardFragment) this);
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
    // Compares the cached wrapper's activity with the activity now attaching; a mismatch fails the
    // check with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReferralLeaderboardFragment_GeneratedInjector) generatedComponent()).injectReferralLeaderboardFragment((ReferralLeaderboardFragment) this);
    }
  }
}
