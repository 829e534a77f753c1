package app.talvelor.bike.ui.ltr.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the rental landing view model as a ViewModel for the Hilt factory.
 */
@Module
public abstract class RentalLandingViewModel_HiltModules$BindsModule {
    private RentalLandingViewModel_HiltModules$BindsModule() {

    }

    @Binds
    public abstract ViewModel bindViewModel(RentalLandingViewModel rentalLandingViewModel);
}
