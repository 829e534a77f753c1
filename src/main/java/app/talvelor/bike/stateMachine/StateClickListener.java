/*
 * Click handler that posts a DemoModelTest to the fragment's DemoViewModel. The model is chosen by
 * the index fixed at construction. Indices 0 to 3 post codes 1, 2, 3 and 5, each with matching
 * journey text.
 */
package app.talvelor.bike.stateMachine;

import android.view.View;

import app.talvelor.bike.stateMachine.demoModel.DemoModelTest;

public final class StateClickListener implements View.OnClickListener {

	public final int index;

	public final DemoStateMachineCheck fragment;

	public StateClickListener(DemoStateMachineCheck fragment, int index) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		switch (index) {
			case 0:
				{
					DemoViewModel viewModel = (DemoViewModel)fragment.getViewModel();
					DemoModelTest model = new DemoModelTest(1, "Journey not started");
					viewModel.postAppState(model);
				}
				break;
			case 1:
				{
					DemoViewModel viewModel = (DemoViewModel)fragment.getViewModel();
					DemoModelTest model = new DemoModelTest(2, "Journey  started");
					viewModel.postAppState(model);
				}
				break;
			case 2:
				{
					DemoViewModel viewModel = (DemoViewModel)fragment.getViewModel();
					DemoModelTest model = new DemoModelTest(3, "Journey paused");
					viewModel.postAppState(model);
				}
				break;
			case 3:
				{
					DemoViewModel viewModel = (DemoViewModel)fragment.getViewModel();
					// No index produces code 4. The destination case jumps from 3 to 5.
					DemoModelTest model = new DemoModelTest(5, "Journey not started destination");
					viewModel.postAppState(model);
				}
				break;
			// Index 4, from the destination-started button, lands here and posts null in place of
			// a model. Any other index outside 0 to 3 does the same.
			default: {
				((DemoViewModel)fragment.getViewModel()).postAppState(null);
			}
		}
	}
}
