package app.talvelor.bike.ui.issuesPopup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.models.freshChatModel.PossibleOption;

/**
 * A tap on an option row: the option at the row's current position goes to the adapter's
 * callback.
 */
public final class IssuesItemClickListener implements View.OnClickListener {
    public final IssuesPopupAdapter adapter;
    public final IssuesPopupAdapter.ViewHolder viewHolder;

    public IssuesItemClickListener(IssuesPopupAdapter adapter, IssuesPopupAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.callBack.onIssueSelect((PossibleOption) adapter.issues.get(position));
    }
}
