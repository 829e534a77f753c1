/*
 * Swaps the saver-pack screen from its loading state to its content: it fades out the loader,
 * shows the content container and tells the list adapter to redraw. It reads the binding and
 * adapter straight from the host fragment, so it has to run on the main thread after the
 * fragment's view and adapter exist. Both action codes take the same steps. Any exception along
 * the way is reported to Crashlytics instead of crashing.
 */
package app.talvelor.bike.ui.rewardPoints.fragments;

import android.view.View;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.databinding.FragmentSaverPackBinding;

public final class SaverPackAnimationRunnable implements Runnable {
    /**
     * Selects the branch in run. Only 0 has its own case; every other value falls to the default,
     * which does the same work.
     */
    public final int action;
    public final SaverPackFragment fragment;

    public SaverPackAnimationRunnable(SaverPackFragment saverPackFragment, int action) {
        this.action = action;
        this.fragment = saverPackFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        SaverPackFragment host = this.fragment;
        switch (i) {
            case 0:
                try {
                    Animation loadAnimation = AnimationUtils.loadAnimation(host.getActivity(), android.R.anim.fade_out);
                    FragmentSaverPackBinding fragmentSaverPackBinding = host.binding;
                    RecyclerView.Adapter listAdapter = null;
                    // The fade is started and the loader hidden right away. The content is then
                    // made visible, with its alpha animated toward fully opaque.
                    fragmentSaverPackBinding.loaderView.startAnimation(loadAnimation);
                    host.binding.loaderView.setVisibility(View.GONE);
                    host.binding.layoutContent.container.animate().alpha(1.0f);
                    host.binding.layoutContent.container.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter adapter = host.adapter;
                    if (adapter != null) {
                        listAdapter = adapter;
                    }
                    // If the host has no adapter, listAdapter stays null and this call throws. The
                    // catch records it, and the loader stays hidden and the content stays shown,
                    // since those steps already ran.
                    listAdapter.notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            default:
                try {
                    Animation loadAnimation2 = AnimationUtils.loadAnimation(host.getActivity(), android.R.anim.fade_out);
                    FragmentSaverPackBinding fragmentSaverPackBinding5 = host.binding;
                    RecyclerView.Adapter listAdapter2 = null;
                    fragmentSaverPackBinding5.loaderView.startAnimation(loadAnimation2);
                    host.binding.loaderView.setVisibility(View.GONE);
                    host.binding.layoutContent.container.animate().alpha(1.0f);
                    host.binding.layoutContent.container.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter adapter2 = host.adapter;
                    if (adapter2 != null) {
                        listAdapter2 = adapter2;
                    }
                    listAdapter2.notifyDataSetChanged();
                    return;
                } catch (Exception e2) {
                    FirebaseCrashlytics.getInstance().recordException(e2);
                    return;
                }
        }
    }
}
