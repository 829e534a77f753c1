/*
 * Enumerates three story touch points, each bound to a fixed string key that getType returns.
 * getEntries returns a Kotlin EnumEntries view built once from values() when the enum class
 * initialises.
 */
package app.talvelor.bike.models.stories;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StoryTouchPoint {
    TYPE_RENTAL_ONBOARDING("ltr_onboarding_stories"),
    TYPE_LM_ONBOARDING("lm_onboarding_stories"),
    TYPE_ONDC_ONBOARDING("ondc_onboarding_stories");

    private final String type;

    private static final EnumEntries<StoryTouchPoint> entries = EnumEntriesKt.enumEntries(values());

    StoryTouchPoint(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public static EnumEntries<StoryTouchPoint> getEntries() {
        return entries;
    }
}
