/*
 * View model for the demo screen. The int constructor argument is not stored.
 */
package app.talvelor.bike.stateMachine;

import app.talvelor.bike.base.BaseViewModel;

public final class DemoViewModel extends BaseViewModel {

	public DemoViewModel(int i) { }

}
