package app.talvelor.bike.ui.rentaloffline;

import dagger.Module;
import dagger.Provides;

@Module
public final class RentalOfflineViewModel_HiltModules$KeyModule {
    private RentalOfflineViewModel_HiltModules$KeyModule() {
    }

    /**
     * Key string for this view model; it must stay equal to the class's fully qualified name.
     */
    @Provides
    public static String provide() {
        return "app.talvelor.bike.ui.rentaloffline.RentalOfflineViewModel";
    }
}
