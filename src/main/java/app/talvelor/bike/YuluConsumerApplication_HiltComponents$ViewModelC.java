package app.talvelor.bike;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view-model component: one per view model that the Hilt factory builds. It hands the factory
 * the map of view-model providers (HiltViewModelFactory.ViewModelFactoriesEntryPoint).
 */
@Subcomponent(
    modules = {
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class
    }
)
public abstract class YuluConsumerApplication_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  // Obtained through ActivityC's getViewModelComponentBuilder().
  @Subcomponent.Builder
  public interface Builder extends ViewModelComponentBuilder {
    @Override
    ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

    @Override
    ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle viewModelLifecycle);
  }
}
