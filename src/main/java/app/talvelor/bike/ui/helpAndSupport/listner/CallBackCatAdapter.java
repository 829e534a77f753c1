package app.talvelor.bike.ui.helpAndSupport.listner;

import app.talvelor.bike.ui.helpAndSupport.adapter.GridMainCategoryAdapter;

/**
 * Callbacks for category list item select and remove.
 */
public interface CallBackCatAdapter extends GridMainCategoryAdapter.CallBack {
    void onItemRemoved(int position);
    void onItemSelected(int position, Object item);
}
