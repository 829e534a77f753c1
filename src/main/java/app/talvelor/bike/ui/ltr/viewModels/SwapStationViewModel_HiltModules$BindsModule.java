package app.talvelor.bike.ui.ltr.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the swap station view model as a ViewModel for the Hilt factory.
 */
@Module
public abstract class SwapStationViewModel_HiltModules$BindsModule {
    private SwapStationViewModel_HiltModules$BindsModule() {

    }

    @Binds
    public abstract ViewModel bindViewModel(SwapStationViewModel swapStationViewModel);
}
