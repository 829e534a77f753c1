/*
 * A text view that reports text changes: after the superclass applies new text, setText passes it
 * as a String to an optional listener. The listener is set through setOnTextChangedListener. The
 * constructors all end in the three-argument one, always with style attribute 0.
 */
package app.talvelor.bike.ui.ltr.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservableTextView extends AppCompatTextView {
    public Function1<? super String, Unit> onTextChangedListener;

    public ObservableTextView(Context context) {
        // Mask 6 has bit 2 set (6 & 2 = 2), so attrs is dropped, though it is already null here.
        this(context, null, 6, 0);
    }

    public ObservableTextView(Context context, AttributeSet attrs) {
        // Mask 4 has bit 2 clear (4 & 2 = 0), so attrs is kept.
        this(context, attrs, 4, 0);
    }

    // Default-argument bridge: bit 2 of the mask drops attrs, the style attribute is always 0.
    public ObservableTextView(Context context, AttributeSet attrs, int defaultsMask, int unusedFlags) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public ObservableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setOnTextChangedListener(Function1<? super String, Unit> function1) {
        this.onTextChangedListener = function1;
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        // The listener is null until setOnTextChangedListener is called, so text set before then
        // is not reported.
        Function1 function1 = this.onTextChangedListener;
        if (function1 != null) {
            // A null charSequence reaches the listener as the four-character string "null",
            // because String.valueOf maps null that way.
            function1.invoke(String.valueOf(charSequence));
        }
    }
}
