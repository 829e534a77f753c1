/*
 * Shows the e-cash entries passed in the fragment arguments as a vertical list, or an empty-state
 * layout when there are none. onCreateView inflates the layout, checks that every view the binding
 * needs exists, and stores the binding. onViewCreated then reads the list from the arguments. It
 * either wires the RecyclerView with a SaverAndEcashDynamicAdapter and a "view more" button, or
 * shows the empty state. The binding field is the state the two calls share, so onViewCreated
 * relies on onCreateView having run first.
 */
package app.talvelor.bike.ui.wallet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentEcashYmBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;
import app.talvelor.bike.ui.saverAndEcash.SaverAndEcashDynamicAdapter;
import app.talvelor.bike.ui.wallet.InterfaceFragToYM;

import java.util.ArrayList;

public final class EcashYMFragment extends Fragment {

    static {
        // Builds a Companion and discards it; Companion has no members besides its constructors.
        new Companion(0);
    }

    public FragmentEcashYmBinding binding;
    public SaverAndEcashDynamicAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Starts empty rather than null, so a fragment created without "ECASH_LIST" shows the empty
     * state. It becomes null when that key holds no parcelable list.
     */
    public ArrayList ecashList = new ArrayList();
    public InterfaceFragToYM listener;

    public static final class Companion {
        private Companion() {
        }

        public Companion(int defaultConstructorMarker) {
            this();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ecash_ym, container, false);
        // i tracks the id being checked, so the exception below names the first missing view. For
        // example, if recView is absent, the message ends with its resource name.
        int i = R.id.clEmptyList;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clEmptyList);
        if (constraintLayout != null) {
            i = R.id.ivEmptyList;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivEmptyList);
            if (appCompatImageView != null) {
                i = R.id.recView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recView);
                if (recyclerView != null) {
                    i = R.id.tvEmptyList;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvEmptyList);
                    if (appCompatTextView != null) {
                        i = R.id.viewMoreBtn;
                        AppCompatTextView viewMoreButton = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.viewMoreBtn);
                        if (viewMoreButton != null) {
                            // The root itself must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                            this.binding = FragmentEcashYmBinding.bind(rootLayout);
                            return rootLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the check order is clEmptyList,
        // ivEmptyList, recView, tvEmptyList, viewMoreBtn.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle currentArguments = getArguments();
        if (currentArguments != null && currentArguments.containsKey("ECASH_LIST")) {
            Bundle arguments;
            arguments = this.getArguments();
            // getParcelableArrayList returns null if the value is not a parcelable list, and the
            // emptiness test below treats that like an empty list.
            this.ecashList = arguments != null ? arguments.getParcelableArrayList("ECASH_LIST") : null;
        }
        // Null and empty lists both take the empty-state path at the end of the method.
        boolean isEmpty = ecashList == null || ecashList.isEmpty();
        if (!isEmpty) {
            FragmentEcashYmBinding fragmentEcashYmBinding = this.binding;
            // Each binding read is null-checked, though onCreateView either sets binding or throws
            // before this method can run.
            AppCompatTextView viewMoreButton = fragmentEcashYmBinding != null ? fragmentEcashYmBinding.viewMoreBtn : null;
            if (viewMoreButton != null) {
                viewMoreButton.setVisibility(View.VISIBLE);
            }
            FragmentEcashYmBinding emptyListBinding = this.binding;
            ConstraintLayout constraintLayout = emptyListBinding != null ? emptyListBinding.clEmptyList : null;
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
            // Throws IllegalStateException if the fragment is detached, before any adapter or
            // layout manager is built.
            requireContext();
            this.layoutManager = new LinearLayoutManager(requireContext());
            // The adapter is given the ecashList object itself.
            adapter = new SaverAndEcashDynamicAdapter(this.ecashList);
            FragmentEcashYmBinding layoutManagerBinding = this.binding;
            RecyclerView recyclerView = layoutManagerBinding != null ? layoutManagerBinding.recView : null;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            FragmentEcashYmBinding adapterBinding = this.binding;
            RecyclerView adapterRecyclerView = adapterBinding != null ? adapterBinding.recView : null;
            if (adapterRecyclerView != null) {
                adapterRecyclerView.setAdapter(adapter);
            }
            FragmentEcashYmBinding clickBinding = this.binding;
            AppCompatTextView appCompatTextView = clickBinding != null ? clickBinding.viewMoreBtn : null;
            if (appCompatTextView != null) {
                // The click handler takes this fragment and the code 29; its behaviour lives in
                // ViewClickHandler.
                appCompatTextView.setOnClickListener(new ViewClickHandler(this, 29));
            }
            return;
        }
        // Empty case: hide the button and show the empty-state layout, the reverse of the branch
        // above.
        FragmentEcashYmBinding hiddenButtonBinding = this.binding;
        AppCompatTextView hiddenViewMoreButton = hiddenButtonBinding != null ? hiddenButtonBinding.viewMoreBtn : null;
        if (hiddenViewMoreButton != null) {
            hiddenViewMoreButton.setVisibility(View.GONE);
        }
        FragmentEcashYmBinding shownEmptyListBinding = this.binding;
        ConstraintLayout emptyListLayout = shownEmptyListBinding != null ? shownEmptyListBinding.clEmptyList : null;
        if (emptyListLayout != null) {
            emptyListLayout.setVisibility(View.VISIBLE);
        }
    }
}
