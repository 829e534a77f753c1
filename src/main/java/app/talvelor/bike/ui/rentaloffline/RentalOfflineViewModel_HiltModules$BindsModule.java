package app.talvelor.bike.ui.rentaloffline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the concrete view model as a ViewModel for the Hilt view model factory.
 */
@Module
public abstract class RentalOfflineViewModel_HiltModules$BindsModule {
    private RentalOfflineViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(RentalOfflineViewModel rentalOfflineViewModel);
}
