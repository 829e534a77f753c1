/*
 * Hilt module that adds the fully qualified name of QuickRideEndViewModel to the HiltViewModelMap
 * key set, which marks it as a ViewModel that Hilt may create; BindsModule supplies the instance
 * under the same key.
 */
package app.talvelor.bike.ui.endRideShared;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
public final class QuickRideEndViewModel_HiltModules$KeyModule {
    private QuickRideEndViewModel_HiltModules$KeyModule() {
    }

    @Provides()
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "app.talvelor.bike.ui.endRideShared.QuickRideEndViewModel";
    }
}
