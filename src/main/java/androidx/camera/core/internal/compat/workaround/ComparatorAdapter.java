/*
 * Puts two unrelated orderings behind one Comparator, chosen by the switching_field given at
 * construction. Case 0 ranks SessionConfig output configs by their container class through the
 * SurfaceSorter held in obj. Any other value delegates to the Function2 held in obj and unboxes
 * its Number result. The type of obj must match the chosen case, or compare throws
 * ClassCastException.
 */
package androidx.camera.core.internal.compat.workaround;

import android.media.MediaCodec;

import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.core.impl.SessionConfig;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Object obj;
    public final int switching_field;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int result;
        switch (this.switching_field) {
            case 0:
                SurfaceSorter surfaceSorter = (SurfaceSorter) this.obj;
                SessionConfig.OutputConfig outputConfig = (SessionConfig.OutputConfig) obj;
                SessionConfig.OutputConfig outputConfig2 = (SessionConfig.OutputConfig) obj2;
                // This is only a null check: a null SurfaceSorter fails here with
                // NullPointerException before either config is read.
                surfaceSorter.getClass();
                // Preview surfaces sort first, MediaCodec/VideoCapture surfaces last, all others in between.
                Class containerClass = outputConfig.d().h;
                int priority = containerClass != MediaCodec.class && containerClass != VideoCapture.class ? containerClass == Preview.class ? 0 : 1 : 2;
                Class containerClass2 = outputConfig2.d().h;
                int priority2 = containerClass2 != MediaCodec.class && containerClass2 != VideoCapture.class ? containerClass2 == Preview.class ? 0 : 1 : 2;
                // The result is the rank difference. For example, Preview (0) against VideoCapture
                // (2) gives -2, so the preview config sorts first. Two classes that are neither
                // give 0 and count as equal.
                result = priority - priority2;
                return result;
            default:
                Function2 function2 = (Function2) this.obj;
                SelectionRegistrarImpl.Companion companion = SelectionRegistrarImpl.l;
                result = ((Number) function2.invoke(obj, obj2)).intValue();
                return result;
        }
    }

    public ComparatorAdapter(Object obj, int i) {
        this.switching_field = i;
        this.obj = obj;
    }
}
