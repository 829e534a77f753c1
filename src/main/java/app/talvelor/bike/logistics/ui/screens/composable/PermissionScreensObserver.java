/*
 * Forwards every lifecycle event to PermissionScreensKt$PermissionScreens$1.handleLifecycleEvent,
 * together with the owner and the values captured at construction: the permission screen's view
 * model, permission list, context, intent, activity and two pieces of Compose state.
 */
package app.talvelor.bike.logistics.ui.screens.composable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel;

import java.util.List;

public final class PermissionScreensObserver implements LifecycleEventObserver {

    public final LogisticsSharedViewModel viewModel;
    public final List permissionList;
    public final Context context;
    public final Intent intent;
    public final Activity activity;
    /**
     * Holds Compose state shared with the composable, so any write the handler makes recomposes
     * the readers of that state.
     */
    public final MutableIntState pageIndexState;
    public final MutableState flagState;

    public PermissionScreensObserver(LogisticsSharedViewModel viewModel, List permissionList, Context context, Intent intent, Activity activity, MutableIntState pageIndexState, MutableState flagState) {
        this.viewModel = viewModel;
        this.permissionList = permissionList;
        this.context = context;
        this.intent = intent;
        this.activity = activity;
        this.pageIndexState = pageIndexState;
        this.flagState = flagState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // No event filtering happens here; the handler itself decides which events matter, so it
        // is called for every event from ON_CREATE through ON_DESTROY.
        PermissionScreensKt$PermissionScreens$1.handleLifecycleEvent(viewModel, permissionList, context, intent, activity, pageIndexState, flagState, lifecycleOwner, event);
    }
}
