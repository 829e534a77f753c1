/*
 * Callback through which a selection hands over the chosen UserWithBikeModel.
 */
package app.talvelor.bike.ui.wynn.interfaces;

import app.talvelor.bike.models.requestObjects.UserWithBikeModel;

public interface BikeSelectCallBack {
    void onBikeSelected(UserWithBikeModel model);
}
