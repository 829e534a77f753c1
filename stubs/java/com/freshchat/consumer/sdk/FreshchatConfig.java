// Stand-in for the Freshchat SDK's FreshchatConfig (the SDK is not served on Maven Central):
// holds the app id, key, domain and the feature switches that the app sets.
package com.freshchat.consumer.sdk;

/**
 * Keeps the app id and key fixed at construction, plus a domain and feature switches set through
 * chained setters that return this; until set, each switch is false and the domain is null.
 */
public class FreshchatConfig {
    private final String appId;
    private final String appKey;
    private String domain;
    private boolean cameraCaptureEnabled;
    private boolean gallerySelectionEnabled;
    private boolean fileSelectionEnabled;
    private boolean teamMemberInfoVisible;
    private boolean responseExpectationEnabled;
    private boolean userEventsTrackingEnabled;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getDomain() {
        return domain;
    }

    public FreshchatConfig setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public FreshchatConfig setCameraCaptureEnabled(boolean enabled) {
        this.cameraCaptureEnabled = enabled;
        return this;
    }

    public FreshchatConfig setGallerySelectionEnabled(boolean enabled) {
        this.gallerySelectionEnabled = enabled;
        return this;
    }

    public FreshchatConfig setFileSelectionEnabled(boolean enabled) {
        this.fileSelectionEnabled = enabled;
        return this;
    }

    public FreshchatConfig setTeamMemberInfoVisible(boolean visible) {
        this.teamMemberInfoVisible = visible;
        return this;
    }

    public FreshchatConfig setResponseExpectationEnabled(boolean enabled) {
        this.responseExpectationEnabled = enabled;
        return this;
    }

    public FreshchatConfig setUserEventsTrackingEnabled(boolean enabled) {
        this.userEventsTrackingEnabled = enabled;
        return this;
    }

    public boolean isCameraCaptureEnabled() {
        return cameraCaptureEnabled;
    }

    public boolean isGallerySelectionEnabled() {
        return gallerySelectionEnabled;
    }

    public boolean isFileSelectionEnabled() {
        return fileSelectionEnabled;
    }

    public boolean isTeamMemberInfoVisible() {
        return teamMemberInfoVisible;
    }

    public boolean isResponseExpectationEnabled() {
        return responseExpectationEnabled;
    }

    public boolean isUserEventsTrackingEnabled() {
        return userEventsTrackingEnabled;
    }
}
