/*
 * ResponseCallback with empty success and failure handlers, so the caller gets no reaction to
 * either outcome.
 */
package app.talvelor.bike.services;

import app.talvelor.bike.base.commonRepo.ResponseCallback;

class YuluConnectBackgroundServiceV2$1 implements
        ResponseCallback {
    @Override
    public final void onSuccess() {

    }

    @Override
    public final void onFailure() {

    }
}
