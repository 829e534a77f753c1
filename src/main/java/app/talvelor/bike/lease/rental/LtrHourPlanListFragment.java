/*
 * Lists the hourly lease plans and their descriptions that arrive through the fragment arguments,
 * with an optional plan preselected. onCreate copies the plans, the descriptions and a position
 * out of the arguments into the fragment's lists. initViews later hands those lists to two
 * vertical RecyclerView adapters and observes plan selections on the view lifecycle. createView
 * must run before initViews, since initViews reads the binding it stores. The back and continue
 * buttons share one listener class, told apart by an integer.
 */
package app.talvelor.bike.lease.rental;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.KotlinBaseFragmentViewModel;
import app.talvelor.bike.databinding.FragmentLtrHourPlanListBinding;
import app.talvelor.bike.databinding.ToolbarWhiteTitleBackBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ObserverDispatcher;
import app.talvelor.bike.lease.adapters.LtrHourVerticalListAdapter;
import app.talvelor.bike.lease.adapters.RentalPlanDescriptionListAdapter;
import app.talvelor.bike.lease.models.AvailablePlans;
import app.talvelor.bike.lease.viewModel.RentalPlanViewModel;
import app.talvelor.bike.models.responseobjects.LeaseConfigData;

import java.util.ArrayList;

import kotlin.reflect.KProperty;

public final class LtrHourPlanListFragment
        extends KotlinBaseFragmentViewModel<RentalPlanViewModel> {
    public static final int DEFAULT_POSITION = 0;
    
    static {
        new Companion();
    }
    
    // --- Properties ---
    
    // Late-initialized ViewBinding
    public FragmentLtrHourPlanListBinding binding;
    
    // Selected plan object
    public AvailablePlans selectedPlan;
    
    // Lists for plans and descriptions (Data store)
    public final ArrayList<AvailablePlans> plans = new ArrayList<>();
    
    /**
     * Holds whatever getAvailablePlansDesc returns; it is declared without an element type and
     * passed straight to RentalPlanDescriptionListAdapter.
     */
    public final ArrayList planDescriptions = new ArrayList<>();
    
    public final MutableLiveData<AvailablePlans> planLiveData = new MutableLiveData<>();
    
    // Selected position index
    public int selectedPosition = -1;
    
    // --- Constructor ---
    
    public LtrHourPlanListFragment() {
        super(RentalPlanViewModel.class);
    }
    
    // --- Lifecycle Methods ---
    
    @Override
    public int getLayoutResId() {
        return 0;
    }
    
    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_ltr_hour_plan_list, container, false);
        
        // The six required children are checked in this order: btn_continue, progress,
        // rental_plan_description, rental_price_list, title, toolbar. id follows each lookup, so
        // if title is the first one missing, the message names title.
        int id = R.id.btn_continue;
        AppCompatButton btnContinue = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
        
        if (btnContinue != null) {
            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
            
            if (progress != null) {
                id = R.id.rental_plan_description;
                RecyclerView rentalPlanDescription =
                        (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rental_plan_description);
                
                if (rentalPlanDescription != null) {
                    id = R.id.rental_price_list;
                    RecyclerView rentalPriceList =
                            (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rental_price_list);
                    
                    if (rentalPriceList != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        
                        if (title != null) {
                            id = R.id.toolbar;
                            View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            
                            if (toolbarView != null) {
                                ToolbarWhiteTitleBackBinding toolbarBinding =
                                        ToolbarWhiteTitleBackBinding.bind(toolbarView);
                                
                                // Only when all six children exist is the binding stored for
                                // initViews and the root returned as a ConstraintLayout.
                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                binding =
                                        FragmentLtrHourPlanListBinding.bind(rootView);
                                
                                return layout;
                            }
                        }
                    }
                }
            }
        }
        
        // Reaching here means a required child was absent; the resource name of the last looked-up
        // id becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        String message = "Missing required view with ID: ".concat(missingId);
        throw new NullPointerException(message);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without arguments the lists stay empty and selectedPosition keeps -1, so no plan is
        // preselected.
        Bundle args = getArguments();
        if (args != null) {
            // Clearing first keeps a repeated onCreate from appending a second copy of the plans
            // and descriptions.
            plans.clear();
            planDescriptions.clear();
            
            // The config is read under the key ARG_PARAM1 and must be a LeaseConfigData, or the
            // cast throws ClassCastException.
            LeaseConfigData leaseConfig = (LeaseConfigData) args.getSerializable("ARG_PARAM1");
            
            plans.addAll(leaseConfig.getAvailablePlans());
            planDescriptions.addAll(leaseConfig.getAvailablePlansDesc());
            
            // getInt returns -1 when POSITION is absent, the same value the field starts with.
            selectedPosition = args.getInt("POSITION", -1);
        }
    }
    
    @Override
    public void initViews(View view) {
        logEventName("FLEXI-VIEW-ALL-PLANS-PAGE-OPEN");
        
        binding.toolbar.titleText.setText(getString(R.string.flexi_rental_plan));
        // ChipCheckedListener receives the fragment plus 0 for the back arrow or 1 for continue;
        // that integer is the only thing that differs between the two buttons.
        binding.toolbar.backImage.setOnClickListener(new ChipCheckedListener(this, 0));
        binding.btnContinue.setOnClickListener(new ChipCheckedListener(this, 1));
        
        RecyclerView planList = binding.rentalPriceList;
        LinearLayoutManager planLayoutManager = new LinearLayoutManager(requireContext());
        planLayoutManager.setOrientation(RecyclerView.VERTICAL);
        planList.setLayoutManager(planLayoutManager);
        // Nested scrolling is turned off so this list does not take part in nested-scroll dispatch
        // with its parents; the description list below gets the same setting.
        binding.rentalPriceList.setNestedScrollingEnabled(false);
        
        RecyclerView planListView = binding.rentalPriceList;
        
        // The plan adapter is kept only in a local, unlike the invoice list fragment, which keeps
        // its adapter in a field.
        LtrHourVerticalListAdapter adapter = new LtrHourVerticalListAdapter(plans);
        // Selections are observed with the view lifecycle owner, so the observer ends when this
        // fragment's view is destroyed.
        adapter.selectedPlan
               .observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 2));
        
        // -1 means no preselection. For example, POSITION 2 in the arguments sets position 2 on
        // the adapter before the adapter is attached to the list.
        if (selectedPosition != -1) {
            // The adapter's observable selectedPosition (its delegated property) takes the preselection.
            adapter.setSelectedPosition(selectedPosition);
        }
        
        planListView.setAdapter(adapter);
        
        RecyclerView descriptionList = binding.rentalPlanDescription;
        LinearLayoutManager descriptionLayoutManager = new LinearLayoutManager(requireContext());
        descriptionLayoutManager.setOrientation(RecyclerView.VERTICAL);
        descriptionList.setLayoutManager(descriptionLayoutManager);
        binding.rentalPlanDescription.setNestedScrollingEnabled(false);
        // The description adapter receives the planDescriptions list filled in onCreate, so it is
        // empty when there were no arguments.
        binding.rentalPlanDescription.setAdapter(new RentalPlanDescriptionListAdapter(planDescriptions));
    }
    
    public static final class Companion {
        private Companion() {
        }
    }
}
