/*
 * Hilt component interface that injects a StoriesLanguagesDialogFragment's fields.
 */
package app.talvelor.bike.ui.stories;

public interface StoriesLanguagesDialogFragment_GeneratedInjector {
  void injectStoriesLanguagesDialogFragment(
      StoriesLanguagesDialogFragment unsafeStoriesLanguagesDialogFragment);
}
