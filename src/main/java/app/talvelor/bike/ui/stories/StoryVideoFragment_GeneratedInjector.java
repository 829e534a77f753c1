/*
 * Hilt component interface that injects a StoryVideoFragment's fields.
 */
package app.talvelor.bike.ui.stories;

public interface StoryVideoFragment_GeneratedInjector {
  void injectStoryVideoFragment(StoryVideoFragment unsafeStoryVideoFragment);
}
