package app.talvelor.bike.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Abstract class `KotlinBaseFragmentViewModel` provides a base structure for fragments
 * that use ViewModel. It simplifies the process of integrating ViewModel in fragments
 * by managing ViewModel initialization.
 *
 * @param <VM> The type of the ViewModel associated with this fragment.
 */
public abstract class KotlinBaseFragmentViewModel<VM extends ViewModel> extends BaseFragment {

    /**
     * VM must have a public constructor taking an int, as required by ViewModelFactoryKT.
     */
    public final Class<VM> viewModelClass;
    public VM viewModel;
    public final ViewModelFactoryKT viewModelFactory;

    /**
     * Constructor to initialize the fragment with a ViewModel class.
     *
     * @param viewModelClass The class of the ViewModel associated with this fragment.
     */
    public KotlinBaseFragmentViewModel(Class<VM> viewModelClass) {
        this.viewModelClass = viewModelClass;
        viewModelFactory = new ViewModelFactoryKT();
    }

    /**
     * Retrieves the ViewModel instance.
     *
     * @return The ViewModel instance associated with this fragment.
     */
    public final VM getViewModel() {
        return viewModel;
    }

    /**
     * Called during the creation of the fragment.
     * Initializes the ViewModel using a ViewModelProvider and delegates to the superclass implementation.
     *
     * @param savedInstanceState The bundle containing the fragment's saved state, or null if there was no previous state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so base-class setup in onCreate can use the view model.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(viewModelClass);
        super.onCreate(savedInstanceState);
    }
}
