/*
 * Dagger module that binds VehiclePhotosViewModel into Hilt's view model map under its fully
 * qualified class name, which must equal the key KeyModule adds to the key set.
 */
package app.talvelor.bike.ui.ltr.photouplaod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class VehiclePhotosViewModel_HiltModules$BindsModule {
    private VehiclePhotosViewModel_HiltModules$BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VehiclePhotosViewModel viewModel);
}
