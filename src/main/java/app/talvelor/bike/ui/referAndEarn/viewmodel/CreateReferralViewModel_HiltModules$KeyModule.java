/*
 * Adds the CreateReferralViewModel class name to Hilt's ViewModel key set, which tells Hilt this
 * ViewModel has a binding in the ViewModel map.
 */
package app.talvelor.bike.ui.referAndEarn.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
public final class CreateReferralViewModel_HiltModules$KeyModule {
    private CreateReferralViewModel_HiltModules$KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        // Must equal the StringKey used in the matching binds module.
        return "app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel";
    }
}
