package app.talvelor.bike.ui.ltr.photouplaod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class VehiclePhotosViewModel_HiltModules$BindsModule {
    private VehiclePhotosViewModel_HiltModules$BindsModule() {}

    @Binds
    public abstract ViewModel binds(VehiclePhotosViewModel viewModel);
}
