/*
 * Holds three values fixed at construction: a redirect action string, a payout link string and an
 * LtrNudgeAlertResponse error object. The fields are final and only getters expose them, so
 * nothing can change them after the constructor runs.
 */
package app.talvelor.bike.models;

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse;

public final class InitiateSDRefundResponse {
    public static final int $stable = 8;

    private final String redirect_action;
    private final String pay_out_link;
    private final LtrNudgeAlertResponse error_data;

    public InitiateSDRefundResponse(String redirect_action, String pay_out_link, LtrNudgeAlertResponse error_data) {
        this.redirect_action = redirect_action;
        this.pay_out_link = pay_out_link;
        this.error_data = error_data;
    }

    public final LtrNudgeAlertResponse getError_data() {
        return error_data;
    }

    public final String getPay_out_link() {
        return pay_out_link;
    }

    public final String getRedirect_action() {
        return redirect_action;
    }
}
