package app.talvelor.bike.interfaces;

/**
 * List adapter callbacks: one reports a selection by position, the other reports an action.
 */
public interface AdapterListener {

    void onItemSelected(int i);

    void onItemAction(int i, int i2, String str, String str2, boolean z);
}
