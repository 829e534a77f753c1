package app.talvelor.bike.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Abstract class `KotlinBaseActivityViewModel` provides a base structure for activities
 * integrating with ViewModel. It handles the initialization of the ViewModel and manages
 * the activity lifecycle methods.
 *
 * @param <VM> The type of the ViewModel associated with this activity.
 */
public abstract class KotlinBaseActivityViewModel<VM extends ViewModel> extends BaseActivity {

    public final Class<VM> viewModelClass;
    public VM viewModel;
    public final ViewModelFactoryKT viewModelFactory;

    public KotlinBaseActivityViewModel(Class<VM> viewModelClass) {
        this.viewModelClass = viewModelClass;
        viewModelFactory = new ViewModelFactoryKT();
    }

    public final VM getViewModel() {
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The ViewModel is fetched before super.onCreate so that code run from the base onCreate
        // already sees it. The provider returns the same instance across configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(viewModelClass);
        super.onCreate(savedInstanceState);
    }
}
