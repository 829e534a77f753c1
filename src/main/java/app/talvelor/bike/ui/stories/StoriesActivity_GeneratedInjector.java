/*
 * Hilt component interface that injects a StoriesActivity's fields.
 */
package app.talvelor.bike.ui.stories;

public interface StoriesActivity_GeneratedInjector {
  void injectStoriesActivity(StoriesActivity unsafeStoriesActivity);
}
