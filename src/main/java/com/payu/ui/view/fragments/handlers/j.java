/*
 * Forwards a tooltip icon click to the owning handler's view model, choosing one of two view-model
 * calls by the kind fixed at construction.
 */
package com.payu.ui.view.fragments.handlers;

import android.view.View;

// Click listener for the expiry (0) and CVV tooltip icons.
public final class j implements View.OnClickListener {
    public final int a;
    public final b b;

    public j(b owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (a) {
            case 0:
                b.a.h();
                break;
            // Every kind other than 0 lands here, so the CVV icon, which handler b registers with
            // kind 1, calls g().
            default:
                b.a.g();
                break;
        }
    }
}
