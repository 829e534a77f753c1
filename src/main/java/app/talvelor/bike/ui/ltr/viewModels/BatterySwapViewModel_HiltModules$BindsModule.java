package app.talvelor.bike.ui.ltr.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the battery swap view model as a ViewModel so the Hilt factory can create it.
 */
@Module
public abstract class BatterySwapViewModel_HiltModules$BindsModule {
    private BatterySwapViewModel_HiltModules$BindsModule() {

    }

    @Binds
    public abstract ViewModel bindViewModel(BatterySwapViewModel batterySwapViewModel);
}
