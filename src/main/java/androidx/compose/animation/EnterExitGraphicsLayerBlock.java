/*
 * Stores the enter and exit transitions, the owning Transition and three deferred animations for
 * alpha, slide and size, with no behavior beyond holding them.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;

public final class EnterExitGraphicsLayerBlock implements GraphicsLayerBlockForEnterExit {
    public final Transition.DeferredAnimation alphaAnimation;
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final Transition.DeferredAnimation sizeAnimation;
    public final Transition.DeferredAnimation slideAnimation;
    public final Transition transition;

    /**
     * Arguments arrive as alpha, slide, transition, enter, exit, size, which differs from the
     * field order.
     */
    public EnterExitGraphicsLayerBlock(Transition.DeferredAnimation deferredAnimation, Transition.DeferredAnimation deferredAnimation2, Transition transition, EnterTransition enterTransition, ExitTransition exitTransition, Transition.DeferredAnimation deferredAnimation3) {
        this.alphaAnimation = deferredAnimation;
        this.slideAnimation = deferredAnimation2;
        this.transition = transition;
        this.enter = enterTransition;
        this.exit = exitTransition;
        this.sizeAnimation = deferredAnimation3;
    }
}
