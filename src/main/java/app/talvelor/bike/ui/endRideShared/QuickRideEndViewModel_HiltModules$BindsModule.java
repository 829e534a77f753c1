/*
 * Hilt module that binds QuickRideEndViewModel into the ViewModel map under its fully qualified
 * class name, so that Hilt's ViewModel factory can build it with its injected dependencies.
 */
package app.talvelor.bike.ui.endRideShared;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class QuickRideEndViewModel_HiltModules$BindsModule {
    private QuickRideEndViewModel_HiltModules$BindsModule() {
    }

    /**
     * This key must be the same string that KeyModule adds to the key set, because the two entries
     * are paired by that value.
     */
    @Binds()
    @IntoMap
    @StringKey("app.talvelor.bike.ui.endRideShared.QuickRideEndViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(QuickRideEndViewModel viewModel);
}
