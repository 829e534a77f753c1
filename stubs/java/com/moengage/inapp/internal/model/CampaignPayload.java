// Stand-in for the MoEngage SDK (not served on Maven Central; see com/moengage/core/MoEngage.java).
package com.moengage.inapp.internal.model;

/** One in-app campaign as the SDK received it: its id, name and the raw payload. */
public class CampaignPayload {
    public final String campaignId;
    public final String campaignName;
    public final String payload;

    public CampaignPayload(String campaignId, String campaignName, String payload) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.payload = payload;
    }
}
