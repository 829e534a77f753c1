/*
 * Base fragment that owns the Hilt component for the story video screen. On attach it wraps the
 * host context and then injects the fragment once, through a FragmentComponentManager created
 * lazily by generatedComponent. getContext and onGetLayoutInflater return contexts built on that
 * wrapper, and ViewModels come from Hilt's factory. The wrapper and both flags are set on first
 * attach and never cleared here.
 */
package app.talvelor.bike.ui.stories;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StoryVideoFragment extends Fragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_StoryVideoFragment() {
  }

  public Hilt_StoryVideoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Volatile field plus a second null check under the lock, so concurrent first calls build only
    // one manager.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock){
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(/* fragment= */ this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  public ContextWrapper contextWrapper;

  public boolean needsContextFix;

  public final void initContextWrapper() {
    // The base context may still be null here; it is wrapped anyway.
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      // Captured only when the wrapper is first made; getContext reads it afterwards.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment returns null unless the get-context fix is disabled, in which case the
    // wrapper from the last attach is returned.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    // When an activity hosts the fragment, the super call also runs the Activity overload, so the
    // injected flag below prevents a second injection.
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((StoryVideoFragment_GeneratedInjector) generatedComponent()).injectStoryVideoFragment(
          (StoryVideoFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws if a wrapper from an earlier attach belongs to a different activity, as when a
    // retained fragment moves hosts.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((StoryVideoFragment_GeneratedInjector) generatedComponent()).injectStoryVideoFragment(
          (StoryVideoFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned around a wrapper bound to this fragment, so inflated views can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
