package app.talvelor.bike.ui.ltr.photouplaod;

import dagger.Provides;

@dagger.Module
public final class VehiclePhotosViewModel_HiltModules$KeyModule {
    private VehiclePhotosViewModel_HiltModules$KeyModule() {}

    @Provides
    public static String provide() {
        return "app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosViewModel";
    }
}
