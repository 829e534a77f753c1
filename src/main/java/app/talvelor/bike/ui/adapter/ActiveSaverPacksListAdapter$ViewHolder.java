/*
 * Abstract RecyclerView view holder for the active saver packs list; its protected no-argument
 * constructor passes null as the item view to the base constructor.
 */
package app.talvelor.bike.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

abstract class ActiveSaverPacksListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected ActiveSaverPacksListAdapter$ViewHolder() {
        super(null);
    }
}
