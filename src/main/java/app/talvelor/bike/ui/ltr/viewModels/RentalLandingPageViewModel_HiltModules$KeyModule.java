/*
 * Adds the view model's fully qualified class name to Hilt's view model key set. It is the same
 * string the matching BindsModule uses as its map key.
 */
package app.talvelor.bike.ui.ltr.viewModels;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
public final class RentalLandingPageViewModel_HiltModules$KeyModule {
    private RentalLandingPageViewModel_HiltModules$KeyModule() {

    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
        return "app.talvelor.bike.ui.ltr.viewModels.RentalLandingPageViewModel";
    }
}
