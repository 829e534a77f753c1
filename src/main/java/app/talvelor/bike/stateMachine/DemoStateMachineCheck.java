/*
 * Demo screen for trying out journey state changes. createView inflates the layout and builds the
 * binding from six child views. initViews shows a bottom sheet right away and schedules two
 * DelayedSheetAction runs that swap its type. It also wires five buttons to StateClickListener
 * instances, and each click posts a state to DemoViewModel. The listener and action classes read
 * the binding and bottomSheet fields back through their fragment reference, so initViews depends
 * on createView having set binding.
 */
package app.talvelor.bike.stateMachine;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.KotlinBaseFragmentViewModel;
import app.talvelor.bike.databinding.FragmentDemoStateMachineCheckBinding;
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType;
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog;
import app.talvelor.bike.dialogs.countryCodeDialog.ObserverDispatcher;

public final class DemoStateMachineCheck  extends KotlinBaseFragmentViewModel<DemoViewModel> {

	public static final int DEFAULT_INDEX = 0;

	public FragmentDemoStateMachineCheckBinding binding;

	public DemoStateMachineCheck() {
		super(DemoViewModel.class);
	}

	static {
		new Companion(0);
	}

	@Override
	public final int getLayoutResId() {
		// Returns 0 because the layout is inflated by hand in createView and not looked up by
		// resource id.
		return 0;
	}



	@Override
	public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		// The view is inflated with attachToRoot false, so it is returned unattached for the
		// caller to place.
		View view = layoutInflater.inflate(R.layout.fragment_demo_state_machine_check,viewGroup, false);

		// id always holds the id last looked up. If, say, submit_destination is missing, the
		// exception below names that view. Lookups stop at the first missing view.
		int id = R.id.submit_dest_started;
		View child = ViewBindings.findChildViewById(view, id);
		if (child != null) {
			Button submitDestStarted = (Button)child;
			id = R.id.submit_destination;
			child = ViewBindings.findChildViewById(view, id);
			if (child != null) {
				Button submitDestination = (Button)child;
				id = R.id.submit_normal;
				child = ViewBindings.findChildViewById(view, id);
				if (child != null) {
					Button submitNormal = (Button)child;
					id = R.id.submit_paused;
					child = ViewBindings.findChildViewById(view, id);
					if (child != null) {
						Button submitPaused = (Button)child;
						id = R.id.submit_started;
						child = ViewBindings.findChildViewById(view, id);
						if (child != null) {
							Button submitStarted = (Button)child;
							id = R.id.text;
							child = ViewBindings.findChildViewById(view, id);
							if (child != null) {
								TextView text = (TextView)child;
								// The inflated root is cast to LinearLayout, so the layout's root
								// element must be that type.
								binding = new FragmentDemoStateMachineCheckBinding((LinearLayout)view, submitDestStarted, submitDestination, submitNormal, submitPaused, submitStarted, text);
								return binding.getRoot();
							}
						}
					}
				}
			}
		}

		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	/**
	 * Shared with DelayedSheetAction, which reconfigures this same instance after a delay.
	 */
	public GeneralBottomSheetDialog bottomSheet;

	@Override
	public final void initViews(View viewCreated) {

		// The sheet starts as NO_ZONE. Of the listener callbacks, only the action click does
		// anything: it dismisses the sheet.
		this.bottomSheet = new GeneralBottomSheetDialog(this.requireContext(), BottomSheetType.NO_ZONE.INSTANCE, new GeneralBottomSheetDialog.Listener() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDismissed() {

            }

            @Override
            public void onActionClicked(GeneralBottomSheetDialog bottomSheet, BottomSheetType type) {
                bottomSheet.dismiss();

                String typeName = type.toString();
            }

            @Override
            public void onSecondaryClicked() {

            }

            @Override
            public void onShown(GeneralBottomSheetDialog bottomSheet) {

            }

            @Override
            public void onExtraAction() {

            }

            @Override
            public void onTertiaryClicked() {

            }
        });

		// The sheet is shown at once. The delayed actions below then switch its type while it
		// stays the same object.
		this.bottomSheet.configure();
		this.bottomSheet.show();


		// delayed
		new Handler().postDelayed(new DelayedSheetAction(this, 0), 5000L);
		// Each no-arg Handler posts to the looper of the thread that calls initViews. The sheet
		// becomes ONLY_SUB_HEADING at 5 seconds and PAUSE_RIDE_CONFIRM at 8 seconds.
		new Handler().postDelayed(new DelayedSheetAction(this, 1), 8000L);


		// The buttons map to listener indices 0 to 4 in the order normal, started, paused,
		// destination, destination started.
		binding.submitNormal.setOnClickListener(new StateClickListener(this, 0));

		binding.submitStarted.setOnClickListener(new StateClickListener(this, 1));

		binding.submitPaused.setOnClickListener(new StateClickListener(this, 2));

		binding.submitDestination.setOnClickListener(new StateClickListener(this, 3));

		binding.submitDestStarted.setOnClickListener(new StateClickListener(this, 4));

		((DemoViewModel)this.getViewModel()).getStateLiveData().observe(this, new ObserverDispatcher(this, 4));

	}



	/**
	 * The public int constructor delegates to the private one. The marker value is not kept.
	 */
	public static final class Companion {
		public Companion(int marker) {
			this();
		}

		private Companion() {
			super();
		}
	}
}
