/*
 * Marker interface that the activity's Hilt component is cast to during injection.
 */
package app.talvelor.bike.ui.profileV2.activity;

public interface ProfileActivity_GeneratedInjector {
}
