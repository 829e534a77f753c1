/*
 * Runnable that reconfigures and shows the fragment's shared bottom sheet. DemoStateMachineCheck
 * posts it with a delay. It reads check.bottomSheet only when it runs, so initViews must have
 * created the sheet by then.
 */
package app.talvelor.bike.stateMachine;

import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType;
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog;

public final class DelayedSheetAction implements Runnable {

    public final int typeIndex;

    public final DemoStateMachineCheck check;

    public DelayedSheetAction(DemoStateMachineCheck check, int typeIndex) {
        this.typeIndex = typeIndex;
        this.check = check;
    }


    @Override
    public final void run() {
        // Index 0 selects ONLY_SUB_HEADING, and every other value selects PAUSE_RIDE_CONFIRM,
        // including 1 as posted at 8 seconds. The two branches differ only in the sheet type.
        switch (typeIndex) {
            case 0: {
                GeneralBottomSheetDialog bottomSheet = check.bottomSheet;

                BottomSheetType.ONLY_SUB_HEADING sheetType = BottomSheetType.ONLY_SUB_HEADING.INSTANCE;

                // The type changes only when the sheet already has a content view. configure and
                // show still run either way, and if there is no content view the earlier type is
                // kept.
                if (bottomSheet.getContentView() != null) {
                    bottomSheet.setSheetType(sheetType);
                }

                bottomSheet.configure();

                bottomSheet.show();
                break;
            }
            default: {
                GeneralBottomSheetDialog bottomSheet = check.bottomSheet;

                BottomSheetType.PAUSE_RIDE_CONFIRM sheetType = BottomSheetType.PAUSE_RIDE_CONFIRM.INSTANCE;

                if (bottomSheet.getContentView() != null) {
                    bottomSheet.setSheetType(sheetType);
                }
                bottomSheet.configure();

                bottomSheet.show();
                break;
            }
        }
    }

}
