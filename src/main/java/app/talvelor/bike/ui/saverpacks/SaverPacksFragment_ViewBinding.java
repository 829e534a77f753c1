/*
 * Binds the inflated saver-pack screen to SaverPacksFragment. The constructor looks up each bound
 * view in the source view, assigns it to the fragment's fields, and wires the buy button to
 * buyPack. unbind clears those fields and the click listener. The binder must be built after the
 * layout is inflated, and unbind may run only once per binding.
 */
package app.talvelor.bike.ui.saverpacks;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaverPacksFragment_ViewBinding implements Unbinder {
    public SaverPacksFragment target;
    /**
     * The buy button is kept only here, so unbind can remove its listener; the fragment holds no
     * field for it.
     */
    public View viewBtnBuy;

    public SaverPacksFragment_ViewBinding(final SaverPacksFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must define every one of these views.
        target.saverViewPager = Utils.findRequiredViewAsType(source, R.id.saverViewPager, "field 'saverViewPager'", ViewPager.class);
        target.tv_no_packs = Utils.findRequiredViewAsType(source, R.id.tv_no_packs, "field 'tv_no_packs'", AppCompatTextView.class);
        target.ivEmptyPacks = Utils.findRequiredViewAsType(source, R.id.ivEmptySaverPacks, "field 'ivEmptyPacks'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.rlGSTStrip = Utils.findRequiredViewAsType(source, R.id.rl_gst_strip, "field 'rlGSTStrip'", RelativeLayout.class);
        target.tvGSTText = Utils.findRequiredViewAsType(source, R.id.tv_gst_text, "field 'tvGSTText'", AppCompatTextView.class);
        target.tvGSTCtaText = Utils.findRequiredViewAsType(source, R.id.tv_gst_cta_text, "field 'tvGSTCtaText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btnBuy, "method 'buyPack'");
        viewBtnBuy = view;
        view.setOnClickListener(new SaverPacksFragment_ViewBinding$1(target));
    }

    @Override
    public final void unbind() {
        SaverPacksFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saverViewPager = null;
        target.tv_no_packs = null;
        target.ivEmptyPacks = null;
        target.tvTitle = null;
        target.rlGSTStrip = null;
        target.tvGSTText = null;
        target.tvGSTCtaText = null;

        // Removing the listener stops later clicks from reaching the unbound fragment.
        viewBtnBuy.setOnClickListener(null);
        viewBtnBuy = null;
    }
}
