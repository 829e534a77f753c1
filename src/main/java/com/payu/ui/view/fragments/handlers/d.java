package com.payu.ui.view.fragments.handlers;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * @suppress
 * Holder for field views and a callback interface
 */
public final class d
{
    public TextView c;
    public TextView d;
    public TextView e;
    public RelativeLayout b;
    /**
     * The callback interface declares no methods.
     */
    public final a a;

    public d(a callbacks)
    {
        this.a = callbacks;
    }

    public interface a
    {

    }
}
