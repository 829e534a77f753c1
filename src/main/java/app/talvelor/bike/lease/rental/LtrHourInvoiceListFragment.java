/*
 * Shows a vertical list of hourly lease invoice transactions and loads it from the server once the
 * view is set up. createView inflates the layout and checks that its required children exist
 * before binding. initViews wires the toolbar and an adapter over the fragment's shared
 * transactions list, then enqueues the invoice request. The response callback dismisses the
 * progress indicator and, when a transaction list comes back, refills that same list in place and
 * tells the adapter to redraw. Failures only show a toast if the fragment is still added.
 */
package app.talvelor.bike.lease.rental;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.KotlinBaseFragmentViewModel;
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.databinding.FragmentLtrHourInvoiceListBinding;
import app.talvelor.bike.databinding.ToolbarWhiteTitleBackBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ObserverDispatcher;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;
import app.talvelor.bike.lease.adapters.LtrHourInvoiceListAdapter;
import app.talvelor.bike.lease.models.HourlyLtrInvoiceResponse;
import app.talvelor.bike.lease.models.LtrHourTransaction;
import app.talvelor.bike.lease.viewModel.RentalPlanViewModel;
import app.talvelor.bike.retrofit.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LtrHourInvoiceListFragment
        extends KotlinBaseFragmentViewModel<RentalPlanViewModel> {
    
    static {
        new Companion();
    }
    
    // --- Properties ---
    
    // Late-initialized ViewBinding
    public FragmentLtrHourInvoiceListBinding binding;
    
    // Adapter
    public LtrHourInvoiceListAdapter adapter;
    
    // Transaction list data store
    public final ArrayList<LtrHourTransaction> transactions = new ArrayList<>();
    
    // --- Constructor ---
    
    public LtrHourInvoiceListFragment() {
        // The base class receives the view model class at construction; nothing in this fragment's
        // own methods reads the view model.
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
        View rootView =
                inflater.inflate(R.layout.fragment_ltr_hour_invoice_list, container, false);
        
        // id always holds the view being looked up, so a failed lookup names that view in the
        // exception; e.g. with progress present but rv_invoice_list absent, id is rv_invoice_list
        // when the throw is reached.
        int id = R.id.progress;
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
        
        if (progress != null) {
            id = R.id.rv_invoice_list;
            RecyclerView rvInvoiceList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_invoice_list);
            
            if (rvInvoiceList != null) {
                id = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                
                if (toolbarView != null) {
                    ToolbarWhiteTitleBackBinding toolbar = ToolbarWhiteTitleBackBinding.bind(toolbarView);
                    
                    // The root is cast and returned only after every required child was found; the
                    // binding stored here is the one initViews reads later, so createView must run
                    // first.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    binding =
                            FragmentLtrHourInvoiceListBinding.bind(rootView);
                    
                    return layout;
                }
            }
        }
        
        // Reaching this point means a required child was missing; getResourceName turns the
        // numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getArguments();
    }
    
    @Override
    public void initViews(View view) {
        logEventName("FLEXI-VIEW-ALL-INVOICE-PAGE-OPEN");
        
        binding.toolbar.titleText.setText(getString(R.string.view_all_invoice_title));
        binding.toolbar.backImage.setOnClickListener(new ViewClickHandler(this, ViewClickHandler.INVOICE_LIST_BACK_CLICK));
        
        RecyclerView rvInvoiceList = binding.rvInvoiceList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvInvoiceList.setLayoutManager(layoutManager);
        
        // The adapter is given the fragment's transactions list, the same list object the response
        // callback later clears and refills.
        adapter = new LtrHourInvoiceListAdapter(transactions);
        
        // Observed with the view lifecycle owner, so the observer is removed when this fragment's
        // view is destroyed rather than when the fragment itself is.
        adapter.selectedTransaction
               .observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 1));
        
        binding.rvInvoiceList.setAdapter(adapter);
        
        // The progress indicator stays visible until one of the two callbacks calls
        // dismissProgress.
        showProgress(true);
        
        RestClient.getInstance();
        
        Call<ObjectBaseResponseMeta<HourlyLtrInvoiceResponse>> call = RestClient.api.getLtrInvoice();
        
        if (call != null) {
            // Retrofit on Android delivers both callbacks on the main thread, which lets them
            // touch the progress view and the adapter directly.
            call.enqueue(new Callback<ObjectBaseResponseMeta<HourlyLtrInvoiceResponse>>() {
                public void onFailure(Call call, Throwable throwable) {
                    LtrHourInvoiceListFragment fragment = LtrHourInvoiceListFragment.this;
                    
                    fragment.dismissProgress();
                    // getString needs the fragment attached to a context, so only the toast is
                    // guarded by isAdded; dismissProgress runs either way.
                    if (fragment.isAdded()) {
                        fragment.showToastIfAttached(fragment.getString(R.string.server_error));
                    }
                }
                
                public void onResponse(Call call, Response response) {
                    LtrHourInvoiceListFragment fragment = LtrHourInvoiceListFragment.this;
                    
                    fragment.dismissProgress();
                    
                    // A response with a non-2xx status returns quietly with no toast, unlike a
                    // transport failure in onFailure.
                    if (!response.isSuccessful()) return;
                    
                    ObjectBaseResponseMeta<HourlyLtrInvoiceResponse> meta =
                            (ObjectBaseResponseMeta<HourlyLtrInvoiceResponse>) response.body();
                    
                    // A missing body or missing data leaves the transactions already on screen
                    // unchanged.
                    if (meta == null) return;
                    
                    HourlyLtrInvoiceResponse data = meta.getData();
                    if (data == null) return;
                    
                    ArrayList<LtrHourTransaction> list = data.getLtrHourTransactionList();
                    
                    // A null list also keeps the old entries, while an empty list clears them all.
                    if (list != null) {
                        ArrayList<LtrHourTransaction> transactions = fragment.transactions;
                        
                        // Clearing and refilling changes the contents without replacing the list
                        // object that was handed to the adapter.
                        transactions.clear();
                        transactions.addAll(list);
                        
                        RecyclerView.Adapter<?> adapter = fragment.adapter;
                        if (adapter != null) {
                            // notifyDataSetChanged redraws every row, since the whole list may
                            // have been replaced.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
    
    public static final class Companion {
        private Companion() {
        }
    }
}
