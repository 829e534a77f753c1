/*
 * Hilt module that puts AutoPayViewModel into the ViewModel map under its fully qualified class
 * name; this key must match the string KeyModule provides.
 */
package app.talvelor.bike.ui.wynn.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class AutoPayViewModel_HiltModules$BindsModule {
    private AutoPayViewModel_HiltModules$BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.talvelor.bike.ui.wynn.viewmodels.AutoPayViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AutoPayViewModel autoPayViewModel);
}
