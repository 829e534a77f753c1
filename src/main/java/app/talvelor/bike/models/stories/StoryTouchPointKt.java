/*
 * Maps each StoryTouchPoint to a fixed display count: 3 for rental onboarding and 1 for each of
 * the other two.
 */
package app.talvelor.bike.models.stories;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class StoryTouchPointKt {

    private static final Map<StoryTouchPoint, Integer> displayCounts = MapsKt.mapOf(
        new Pair(StoryTouchPoint.TYPE_RENTAL_ONBOARDING, 3),
        new Pair(StoryTouchPoint.TYPE_LM_ONBOARDING, 1),
        new Pair(StoryTouchPoint.TYPE_ONDC_ONBOARDING, 1)
    );

    public static final int getDisplayCount(StoryTouchPoint storyTouchPoint) {
        Integer value;
        // A key absent from the map, or a null mapped value, yields 0 instead of unboxing null.
        return (displayCounts.containsKey(storyTouchPoint) && (value = displayCounts.get(storyTouchPoint)) != null) ? value : 0;
    }

}
