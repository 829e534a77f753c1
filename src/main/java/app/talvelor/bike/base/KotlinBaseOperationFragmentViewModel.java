package app.talvelor.bike.base;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Abstract class `KotlinBaseOperationFragmentViewModel` provides a base structure for fragments
 * that use ViewModel and focus on specific operations. It manages ViewModel initialization
 * and provides hooks for initializing views, listeners, and observers.
 * <p>
 * This class is intended for fragments where the initialization of components
 * (such as ViewModel, views, listeners, and observers) follows a specific order.
 *
 * @param <VM> The type of the ViewModel associated with this fragment.
 */
public abstract class KotlinBaseOperationFragmentViewModel<VM extends ViewModel> extends BaseFragment {

    /**
     * VM must expose a public constructor taking an int, because ViewModelFactoryKT calls it.
     */
    public final Class<VM> viewModelClass;
    public VM viewModel;
    public final ViewModelFactoryKT viewModelFactory;

    /**
     * Constructor to initialize the fragment with a ViewModel class.
     *
     * @param viewModelClass The class of the ViewModel associated with this fragment.
     */
    public KotlinBaseOperationFragmentViewModel(Class<VM> viewModelClass) {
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
        // Resolved before super.onCreate, so BaseFragment's creation code can already reach the
        // view model.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(viewModelClass);
        super.onCreate(savedInstanceState);
    }

    /**
     * Initializes views, listeners, and observers in a specific order.
     * This method calls abstract methods `initListeners`, `initViews`, and `initObservers`.
     *
     * @param view The view created for the fragment.
     */
    @Override
    public final void initViews(View view) {
        initListeners();
        initViews();
        initObservers();
    }

    /**
     * Abstract method for initializing views specific to this fragment.
     */
    public abstract void initViews();

    /**
     * Abstract method for setting up listeners specific to this fragment.
     */
    public abstract void initListeners();

    /**
     * Abstract method for initializing observers specific to this fragment.
     */
    public abstract void initObservers();
}
