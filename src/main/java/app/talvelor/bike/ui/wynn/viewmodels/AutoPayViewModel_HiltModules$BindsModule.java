package app.talvelor.bike.ui.wynn.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AutoPayViewModel_HiltModules$BindsModule {
    private AutoPayViewModel_HiltModules$BindsModule() {
    }

    @Binds
    public abstract ViewModel bindViewModel(AutoPayViewModel autoPayViewModel);
}
