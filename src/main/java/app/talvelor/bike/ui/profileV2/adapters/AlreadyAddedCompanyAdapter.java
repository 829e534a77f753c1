/*
 * Shows the already chosen companies as chips in a RecyclerView, one chip per CompanyItem in
 * items, each labelled with the company title. Each chip's cancel icon gets an
 * AdapterItemClickListener built from this adapter, the row position and the value 1.
 * removeListener holds the CompanyRemove callback that this adapter exposes for that click path.
 * View holders are built by inflating company_item_chips and checking that both of its child views
 * exist.
 */
package app.talvelor.bike.ui.profileV2.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.CompanyItemChipsBinding;
import app.talvelor.bike.models.profile.CompanyItem;
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.AdapterItemClickListener;

import java.util.List;

public final class AlreadyAddedCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CompanyRemove removeListener;
    /**
     * Not final, and kept exactly as passed in. The adapter reads the caller's list directly, so
     * changes to it appear only after a notify call.
     */
    public List items;

    public final class AlreadyAddedCompanyViewHolder extends RecyclerView.ViewHolder {
        public final CompanyItemChipsBinding binding;

        public AlreadyAddedCompanyViewHolder(CompanyItemChipsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public AlreadyAddedCompanyAdapter(List items, CompanyRemove removeListener) {
        this.items = items;
        this.removeListener = removeListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlreadyAddedCompanyViewHolder viewHolder = (AlreadyAddedCompanyViewHolder) holder;
        String companyName = ((CompanyItem) this.items.get(position)).getCompony_title();
        CompanyItemChipsBinding binding = viewHolder.binding;
        binding.tvCompany.setText(companyName);
        // The position is fixed when the row is bound, so a chip's click refers to the item that
        // was at that index at bind time.
        AdapterItemClickListener listener = new AdapterItemClickListener(this, position, 1);
        binding.ivCancel.setOnClickListener(listener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public AlreadyAddedCompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_item_chips, parent, false);
        // missingId follows the view being checked, first ivCancel and then tvCompany, so the
        // exception names the first one the layout lacks.
        int missingId = R.id.ivCancel;
        AppCompatImageView cancelView = ViewBindings.findChildViewById(view, R.id.ivCancel);
        if (cancelView != null) {
            missingId = R.id.tvCompany;
            AppCompatTextView companyView = ViewBindings.findChildViewById(view, R.id.tvCompany);
            if (companyView != null) {
                CompanyItemChipsBinding binding = new CompanyItemChipsBinding((ConstraintLayout) view, cancelView, companyView);
                return new AlreadyAddedCompanyViewHolder(binding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
