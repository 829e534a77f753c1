/*
 * Declares the single method through which Hilt injects LtrEndAtYzActivity's dependencies.
 */
package app.talvelor.bike.ui.ltr.fragments;

public interface LtrEndAtYzActivity_GeneratedInjector {
  void inject(LtrEndAtYzActivity activity);
}
