package app.talvelor.bike.ui.ltr.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the rental landing page view model as a ViewModel for the Hilt factory.
 */
@Module
public abstract class RentalLandingPageViewModel_HiltModules$BindsModule {
    private RentalLandingPageViewModel_HiltModules$BindsModule() {

    }

    @Binds
    public abstract ViewModel bindViewModel(RentalLandingPageViewModel rentalLandingPageViewModel);
}
