package app.talvelor.bike.ui.helpAndSupport.adapter;

import android.view.View;

import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter;

/**
 * Click on a titled row of the help list (type 0: the search row); the row's title goes to the
 * callback as the selected item, with its position.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CallBackCatAdapter callBack;
    public final String title;
    public final int position;
    public final int type;

    public CategoryClickListener(CallBackCatAdapter callBack, String title, int position, int type) {
        this.callBack = callBack;
        this.title = title;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        callBack.onItemSelected(position, title);
    }
}
