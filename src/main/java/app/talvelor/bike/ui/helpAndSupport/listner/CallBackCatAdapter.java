/*
 * Callback for a list: an item removed or selected, by position.
 */
package app.talvelor.bike.ui.helpAndSupport.listner;

public interface CallBackCatAdapter {
    void onItemRemoved(int position);
    void onItemSelected(int position, Object item);
}
