/*
 * Builds a Transition2 for a target and an image result. NONE supplies a factory whose transitions
 * pass the result straight to the target.
 */
package transition;

import coil3.request.ImageResult;

public interface TransitionFactory {
    TransitionFactoryCompanion Companion = TransitionFactoryCompanion.INSTANCE;
    TransitionFactory NONE = new RequestResultTransition.Factory(0);

    Transition2 create(TransitionTarget transitionTarget, ImageResult result);
}
