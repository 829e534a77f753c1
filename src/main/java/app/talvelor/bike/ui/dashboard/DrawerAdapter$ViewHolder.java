/*
 * Declares the abstract RecyclerView view holder base that the drawer adapter's view binding
 * targets.
 */
package app.talvelor.bike.ui.dashboard;

import androidx.recyclerview.widget.RecyclerView;

abstract class DrawerAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected DrawerAdapter$ViewHolder() {
        super(null);
    }
}
