/*
 * Delivers a finished coil3 ImageResult straight to a TransitionTarget: a success image goes to
 * onSuccess and an error image to onError. Factory creates one such transition per target and
 * result pair, and also backs TransitionFactory.NONE.
 */
package transition;

import coil3.request.ErrorResult;
import coil3.request.ImageResult;
import coil3.request.SuccessResult;

import kotlin.NoWhenBranchMatchedException;

public final class RequestResultTransition implements Transition2 {
    public final ImageResult result;
    public final TransitionTarget target;

    /**
     * The factory holds no state, and each create call returns a new transition for the given
     * pair.
     */
    public static final class Factory implements TransitionFactory {
        public Factory() {
        }

        // Used to build TransitionFactory.NONE.
        public Factory(int i) {
        }

        @Override // transition.TransitionFactory
        public final Transition2 create(TransitionTarget transitionTarget, ImageResult result) {
            return new RequestResultTransition(transitionTarget, result);
        }
    }

    public RequestResultTransition(TransitionTarget transitionTarget, ImageResult result) {
        this.target = transitionTarget;
        this.result = result;
    }

    @Override // transition.Transition2
    public final void transition() {
        ImageResult result = this.result;
        // Exactly one of onSuccess or onError is called per transition call, and the target
        // receives the result's image field unchanged.
        if (result instanceof SuccessResult) {
            this.target.onSuccess(((SuccessResult) result).image);
        } else if (result instanceof ErrorResult) {
            this.target.onError(((ErrorResult) result).image);
        } else {
            // Any ImageResult that is neither SuccessResult nor ErrorResult throws here instead of
            // being silently ignored.
            throw new NoWhenBranchMatchedException();
        }
    }
}
