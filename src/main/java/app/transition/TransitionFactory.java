/*
 * Creates a Transition2 for each target and result. NONE is a RequestTransition.Factory, which
 * hands the drawable straight to the target.
 */
package app.transition;

import coil.request.ImageResult;

public interface TransitionFactory {
    TransitionFactoryCompanion Companion = TransitionFactoryCompanion.INSTANCE;
    TransitionFactory NONE = new RequestTransition.Factory(0);
    Transition2 create (ViewTarget target, ImageResult result);
}
