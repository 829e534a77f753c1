/*
 * Bottom sheet dialog fragment whose overrides only call through to the superclass. It therefore
 * behaves as a plain BottomSheetDialogFragment, and because the class is final it cannot be
 * extended.
 */
package app.talvelor.bike.ui.ltr.popups;

public final class VehicleSwapAlertPopup extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    @Override
    public final void onAttach(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // The no-argument constructor sets no content layout id, so the superclass returns null
        // and the sheet has no content view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public VehicleSwapAlertPopup() {
        super();
    }
}
