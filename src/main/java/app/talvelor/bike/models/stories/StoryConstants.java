/*
 * Holds one int constant, LTR_STORY_THRESHOLD equal to 3, in a class whose only instance is
 * INSTANCE.
 */
package app.talvelor.bike.models.stories;

public final class StoryConstants {
    public static final int $stable = 0;
    public static final int LTR_STORY_THRESHOLD = 3;

    public static final StoryConstants INSTANCE = new StoryConstants();

    private StoryConstants() {}
}
