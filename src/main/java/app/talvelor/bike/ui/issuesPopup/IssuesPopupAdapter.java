/*
 * Shows the issue options from a support check as a list of tappable rows. The fragment supplies
 * the option list and itself as the callback. Each bound row shows its option's title and gets a
 * click listener built from this adapter and the row's holder. Rows are inflated from
 * item_issues_popup and checked for their required views, failing at once if one is absent.
 */
package app.talvelor.bike.ui.issuesPopup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemIssuesPopupBinding;
import app.talvelor.bike.models.freshChatModel.PossibleOption;

import java.util.List;

public final class IssuesPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items are cast to PossibleOption when bound; the list is kept as passed, not copied.
     */
    public final List issues;
    public final IssuesSelectCallBack callBack;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;
        public final ItemIssuesPopupBinding binding;

        public ViewHolder(ItemIssuesPopupBinding itemIssuesPopupBinding) {
            super(itemIssuesPopupBinding.rootView);
            this.binding = itemIssuesPopupBinding;
        }
    }

    public IssuesPopupAdapter(List list, IssuesSelectCallBack issuesSelectCallBack) {
        this.issues = list;
        this.callBack = issuesSelectCallBack;
    }

    /**
     * The fragment sets no adapter when its option list is null, so this list is never null here.
     */
    public final int getItemCount() {
        return this.issues.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        ItemIssuesPopupBinding itemIssuesPopupBinding = viewHolder2.binding;
        TextView textView = itemIssuesPopupBinding.tvTitle;
        IssuesPopupAdapter issuesPopupAdapter = this;
        // The title comes from the holder's adapter position, not from the position argument.
        textView.setText(((PossibleOption) issuesPopupAdapter.issues.get(viewHolder2.getAdapterPosition())).getTitle());
        // setOnClickListener replaces any listener left from an earlier bind of this recycled
        // holder.
        itemIssuesPopupBinding.container.setOnClickListener(new IssuesItemClickListener(issuesPopupAdapter, viewHolder2));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = CommonUtils.inflateView(viewGroup, R.layout.item_issues_popup, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int missingId = R.id.ivArrow;
        // ivArrow is only checked for presence. The binding is built from the root layout, given
        // for two of its views, and the title text.
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivArrow)) != null) {
            missingId = R.id.tvTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (appCompatTextView != null) {
                return new ViewHolder(new ItemIssuesPopupBinding(constraintLayout, constraintLayout, appCompatTextView));
            }
        }
        // missingId holds the id of the first view missing, so the message names the exact view absent
        // from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
