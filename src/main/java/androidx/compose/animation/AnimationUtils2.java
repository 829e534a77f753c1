/*
 * Holds small static helpers that shorten repeated call shapes: string building, hash mixing,
 * clipping with one fixed ClipOp, scroll and drag state updates, Result failure wrapping and a
 * modifier-local lookup. None of them keeps state or calls another, so each can be changed on its
 * own. The only one with real logic is getModifierLocalValue, which walks the modifier node tree
 * upward through layout nodes until a provider of the requested local is found.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Animation;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.material3.internal.AnchoredDragScope;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.internal.AnchoredDraggableState$anchoredDragScope$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.PreconditionsKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.modifier.ModifierLocalModifierNode;
import androidx.compose.ui.modifier.ProvidableModifierLocal;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.unit.Velocity;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ULong;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AnimationUtils2 {
    /**
     * Runs the lambda with the composer and the boxed int first, so composerImpl.r(z) always runs
     * after the lambda's work.
     */
    public static void invokeAndRecompose(int i, Function2 function2, Composer composer, ComposerImpl composerImpl, boolean z) {
        function2.invoke(composer, Integer.valueOf(i));
        composerImpl.r(z);
    }

    /**
     * Joins both parts in the builder and hands the text to PreconditionsKt.b. The method never
     * returns normally, because the throw follows even if that call returns.
     */
    public static void throwWithMessage(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        PreconditionsKt.b(sb.toString());
        throw null;
    }

    /**
     * Appends str, str2, i and str3 in that order to the caller's builder and returns nothing, so
     * the caller can keep building. For example, ("size", "=", 4, ";") adds "size=4;".
     */
    public static void appendFields(StringBuilder sb, String str, String str2, int i, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(i);
        sb.append(str3);
    }

    // Any non-null element cannot be cast to the expected type.
    public static void requireNullElement(CoroutineContext.Element element) {
        if (element != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Runs the block under MutatePriority.Default and returns whatever the suspending call
     * returns.
     */
    public static Object mutateScroll(ScrollableState scrollableState, Function2 function2, Continuation continuation) {
        return scrollableState.c(MutatePriority.Default, function2, continuation);
    }

    public static void throwOffsetUnsupported(float f, long j, float f2, int i) {
        if ((i & 2) != 0) {
            Offset.b.getClass();
        }
        throw null;
    }

    /**
     * Unboxes the predicate's Boolean result, so a lambda that returns null fails with
     * NullPointerException.
     */
    public static boolean matchesElement(Modifier.Element element, Function1 function1) {
        return (Boolean) function1.invoke(element);
    }

    /**
     * Searches from the node's e link along e links within its own layout node, then moves on
     * through successive layoutNode.s() results, starting each time from that chain's d node. A
     * layout node is searched only when layoutNode.z.e.d has bit 32 set. A node is examined only
     * when its own c mask has bit 32 set.
     */
    public static Object getModifierLocalValue(ModifierLocalModifierNode modifierLocalModifierNode, ProvidableModifierLocal providableModifierLocal) {
        boolean z;
        Modifier.Node node = ((Modifier.Node) modifierLocalModifierNode).a_4;
        if (!node.m) {
            InlineClassHelperKt.a("ModifierLocal accessed from an unattached node");
            throw null;
        }
        if (!node.m) {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        Modifier.Node node2 = node.e;
        LayoutNode layoutNode = DelegatableNodeKt.g(modifierLocalModifierNode);
        while (true) {
            if (layoutNode != null) {
                if ((layoutNode.z.e.d & 32) != 0) {
                    while (node2 != null) {
                        if ((node2.c & 32) != 0) {
                            Modifier.Node node3 = node2;
                            MutableVector mutableVector = null;
                            // This is a depth-first pass over node2 and its delegates. node3 is
                            // the current node, and mutableVector holds pending nodes. The vector
                            // is created only when a delegating node has two or more matching
                            // delegates.
                            while (node3 != null) {
                                if (node3 instanceof ModifierLocalModifierNode) {
                                    ModifierLocalModifierNode modifierLocalModifierNode2 = (ModifierLocalModifierNode) node3;
                                    // The first provider that reports this local wins, so a nearer
                                    // provider shadows farther ones.
                                    if (modifierLocalModifierNode2.F().a(providableModifierLocal)) {
                                        return modifierLocalModifierNode2.F().b(providableModifierLocal);
                                    }
                                } else {
                                    if ((node3.c & 32) != 0) {
                                        z = true;
                                    } else {
                                        z = false;
                                    }
                                    if (z && (node3 instanceof DelegatingNode)) {
                                        int i = 0;
                                        // Example: take delegates A (bit 32), B (no bit) and C
                                        // (bit 32). A becomes node3 with i = 1. C then makes i =
                                        // 2, so A and C are pushed to the vector and node3 is
                                        // cleared.
                                        for (Modifier.Node node4 = ((DelegatingNode) node3).o; node4 != null; node4 = node4.f) {
                                            if ((node4.c & 32) != 0) {
                                                i++;
                                                if (i == 1) {
                                                    node3 = node4;
                                                } else {
                                                    if (mutableVector == null) {
                                                        mutableVector = new MutableVector(new Modifier.Node[16]);
                                                    }
                                                    if (node3 != null) {
                                                        mutableVector.b(node3);
                                                        node3 = null;
                                                    }
                                                    mutableVector.b(node4);
                                                }
                                            }
                                        }
                                        // With exactly one matching delegate, continue skips the
                                        // vector step and visits that delegate next. With none or
                                        // several, node3 is taken from DelegatableNodeKt.b over
                                        // the vector, which may still be null.
                                        if (i == 1) {
                                            continue;
                                        }
                                    }
                                }
                                node3 = DelegatableNodeKt.b(mutableVector);
                            }
                        }
                        node2 = node2.e;
                    }
                }
                // A null layoutNode.s() sets node2 to null and ends the outer loop on its next
                // pass, as does a null chain.
                layoutNode = layoutNode.s();
                if (layoutNode != null) {
                    NodeChain nodeChain = layoutNode.z;
                    if (nodeChain != null) {
                        node2 = nodeChain.d;
                    } else {
                        node2 = null;
                    }
                } else {
                    node2 = null;
                }
            } else {
                break;
            }
        }
        // This is reached only when no provider matched anywhere along the walk; it returns what
        // the local's a function yields.
        return providableModifierLocal.a.invoke();
    }

    /**
     * The result of f on the three vectors becomes the first argument of e, together with the same
     * three vectors.
     */
    public static AnimationVector computeAnimationVector(VectorizedAnimationSpec vectorizedAnimationSpec, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return vectorizedAnimationSpec.e(vectorizedAnimationSpec.f(animationVector, animationVector2, animationVector3), animationVector, animationVector2, animationVector3);
    }

    /**
     * Returns true once j reaches animation.d(). For example, with d() = 300, j = 299 gives false
     * and j = 300 gives true.
     */
    public static boolean isFinished(Animation animation, long j) {
        if (j >= animation.d()) {
            return true;
        }
        return false;
    }

    public static Velocity zeroVelocity() {
        Velocity.b.getClass();
        return new Velocity(0L);
    }

    /**
     * When modifier2 is the Modifier.j1 instance, modifier is returned as is and no
     * CombinedModifier is allocated. Otherwise the pair keeps modifier first.
     */
    public static Modifier combineModifiers(Modifier modifier, Modifier modifier2) {
        if (modifier2 != Modifier.j1) {
            return new CombinedModifier(modifier, modifier2);
        }
        return modifier;
    }

    /**
     * All three clip helpers pass the same ClipOp.b and differ only in the shape: a path, four
     * edge floats or a Rect.
     */
    public static void clipPath(Canvas canvas, Path path) {
        ClipOp.a.getClass();
        canvas.h(path, ClipOp.b);
    }

    public static void clipRect(Canvas canvas, float f, float f2, float f3, float f4) {
        ClipOp.a.getClass();
        canvas.g(f, f2, f3, f4, ClipOp.b);
    }

    public static void clipToRect(Canvas canvas, Rect rect) {
        ClipOp.a.getClass();
        canvas.t(ClipOp.b, rect);
    }

    /**
     * The scope must be an AnchoredDraggableState$anchoredDragScope$1, or the cast throws
     * ClassCastException. The method writes f to the owning state's j, then resets its k to 0.0f.
     */
    public static void setAnchoredOffset(AnchoredDragScope anchoredDragScope, float f) {
        AnchoredDraggableState$anchoredDragScope$1 anchoredDraggableState$anchoredDragScope$1 = (AnchoredDraggableState$anchoredDragScope$1) anchoredDragScope;
        anchoredDraggableState$anchoredDragScope$1.getClass();
        int i = AnchoredDraggableState.o;
        AnchoredDraggableState anchoredDraggableState = anchoredDraggableState$anchoredDragScope$1.a;
        anchoredDraggableState.j.r(f);
        anchoredDraggableState.k.r(0.0f);
    }

    /**
     * Mixes a float into a running hash as (bits + i) * i2, with int overflow wrapping. For
     * example, f = 0.0f has bits 0, so i = 7 and i2 = 31 give 217.
     */
    public static int hashFloat(float f, int i, int i2) {
        return (Float.floatToIntBits(f) + i) * i2;
    }

    public static int hashLong(long j, int i, int i2) {
        return (ULong.a(j) + i) * i2;
    }

    /**
     * Stores the result of measurable.C(j) in the list and returns i + i2; the sum does not depend
     * on the measurement.
     */
    public static int measureAndAdd(Measurable measurable, long j, ArrayList arrayList, int i, int i2) {
        arrayList.add(measurable.C(j));
        return i + i2;
    }

    /**
     * Uses the same mix as hashFloat with String.hashCode. For example, "a" hashes to 97, so i = 1
     * and i2 = 31 give 3038; a null str throws NullPointerException.
     */
    public static int hashString(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Wraps the throwable in Result.Failure and returns it as Object, the form a Kotlin Result
     * value takes when seen from Java.
     */
    public static Object failure(Throwable th) {
        return Result.constructor_impl(new Result.Failure(th));
    }

    /**
     * Each concat helper builds a fresh string from its arguments in order. For example,
     * concatStringIntChar("x", 3, ')') returns "x3)".
     */
    public static String concatStringChar(String str, char c) {
        return new StringBuilder(str).append(c).toString();
    }

    public static String concatStringIntChar(String str, int i, char c) {
        return new StringBuilder(str).append(i).append(c).toString();
    }

    public static String concatStringIntStringInt(String str, int i, String str2, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatStringIntStringIntString(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3).toString();
    }

    public static String concatStringStringChar(String str, String str2, char c) {
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    public static String concatStringStringString(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * The append helpers write into the caller's builder and return its whole text, so the builder
     * keeps the added text afterwards.
     */
    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLongChar(StringBuilder sb, long j, char c) {
        sb.append(j);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string, so the caller can keep appending before calling
     * toString.
     */
    public static StringBuilder newBuilderWithLong(String str, long j, String str2) {
        return new StringBuilder(str).append(j).append(str2);
    }
}
