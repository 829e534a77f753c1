/*
 * Base bottom-sheet dialog fragment that owns the Hilt component for the stories language picker.
 * Attaching wraps the host context and then injects the fragment once through a component manager
 * built lazily by generatedComponent. getContext and onGetLayoutInflater hand out contexts built
 * on that wrapper, and ViewModels are created through Hilt's factory. contextWrapper,
 * needsContextFix and injected are set on first attach and never reset here.
 */
package app.talvelor.bike.ui.stories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StoriesLanguagesDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_StoriesLanguagesDialogFragment() {
  }

  public Hilt_StoriesLanguagesDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field and the recheck under the lock keep concurrent first calls from building
    // two managers.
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
      // The flag is read only when the wrapper is first built; until then it stays false.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, both the base context and the flag are unset, so this returns null; a
    // detached fragment gets its old wrapper back only when the get-context fix is disabled.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // super.onAttach(Context) also calls the Activity overload when an activity hosts the
    // fragment, so this flag is what limits injection to once.
    if (!injected) {
      injected = true;
      ((StoriesLanguagesDialogFragment_GeneratedInjector) generatedComponent()).injectStoriesLanguagesDialogFragment(
          (StoriesLanguagesDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to another activity would still hold the old activity's
    // wrapper, so checkState throws instead of reusing it.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((StoriesLanguagesDialogFragment_GeneratedInjector) generatedComponent()).injectStoriesLanguagesDialogFragment(
          (StoriesLanguagesDialogFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapping the fragment, so they can reach the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
