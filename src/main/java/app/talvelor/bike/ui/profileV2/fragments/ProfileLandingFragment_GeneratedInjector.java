/*
 * Empty interface that Hilt_ProfileLandingFragment casts its generated component to when
 * attaching.
 */
package app.talvelor.bike.ui.profileV2.fragments;

public interface ProfileLandingFragment_GeneratedInjector {
}
