/*
 * Keeps the list and change flags from one Steps call and replays that call each time it is
 * invoked with a new Composer.
 */
package app.talvelor.bike.logistics.ui.screens.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Restarts the Steps composable when its scope is recomposed.
final class PermissionScreensStepsClosure2 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    final List<String> steps;
    final int changed;

    PermissionScreensStepsClosure2(List<String> steps, int changed) {
        // Arity 2 matches the two Function2 parameters.
        super(2);
        this.steps = steps;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer i) {
        // Sets the lowest bit of the stored flags before updateChangedFlags; the Integer argument
        // is unused.
        PermissionScreensKt.Steps(steps, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
