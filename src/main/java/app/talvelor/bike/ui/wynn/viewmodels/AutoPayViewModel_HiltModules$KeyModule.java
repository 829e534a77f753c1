/*
 * Contributes AutoPayViewModel's class name to Hilt's ViewModel key set, the same string
 * BindsModule uses as its map key.
 */
package app.talvelor.bike.ui.wynn.viewmodels;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
public final class AutoPayViewModel_HiltModules$KeyModule {
    private AutoPayViewModel_HiltModules$KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
        return "app.talvelor.bike.ui.wynn.viewmodels.AutoPayViewModel";
    }
}
