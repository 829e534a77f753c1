/*
 * Adds the ConnectivityViewModel class name to Hilt's ViewModel key set, pairing with the map
 * entry that BindsModule binds under the same string.
 */
package app.talvelor.bike.network;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
public final class ConnectivityViewModel_HiltModules$KeyModule {
    private ConnectivityViewModel_HiltModules$KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        return "app.talvelor.bike.network.ConnectivityViewModel";
    }
}
