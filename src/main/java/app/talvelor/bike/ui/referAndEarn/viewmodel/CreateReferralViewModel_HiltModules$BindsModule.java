/*
 * Registers CreateReferralViewModel with Hilt's ViewModel factory by binding it into a map of
 * ViewModels keyed by its fully qualified class name.
 */
package app.talvelor.bike.ui.referAndEarn.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class CreateReferralViewModel_HiltModules$BindsModule {
    private CreateReferralViewModel_HiltModules$BindsModule() {
    }

    /**
     * The string key must match, character for character, the name the key module adds to the key
     * set, or Hilt will not pair the two.
     */
    @Binds
    @IntoMap
    @StringKey("app.talvelor.bike.ui.referAndEarn.viewmodel.CreateReferralViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CreateReferralViewModel createReferralViewModel);
}
