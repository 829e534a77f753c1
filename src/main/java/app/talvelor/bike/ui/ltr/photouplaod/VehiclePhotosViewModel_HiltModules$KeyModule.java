/*
 * Dagger module that adds VehiclePhotosViewModel's class name to Hilt's view model key set; the
 * string must equal BindsModule's map key for the view model to resolve.
 */
package app.talvelor.bike.ui.ltr.photouplaod;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
public final class VehiclePhotosViewModel_HiltModules$KeyModule {
    private VehiclePhotosViewModel_HiltModules$KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosViewModel";
    }
}
