/*
 * Hands a finished image request's drawable to a ViewTarget at once. The transition method checks
 * whether the result is a success or an error and calls the matching target callback. Factory
 * builds one instance per target and result.
 */
package app.transition;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

public final class RequestTransition implements Transition2 {
    public final ViewTarget target;
    public final ImageResult result;

    public RequestTransition (ViewTarget target, ImageResult result) {
        this.target = target;
        this.result = result;
    }
    @Override public final void transition () {
        ImageResult r = this.result;
        if (r instanceof SuccessResult) {
            this.target.onSuccess(((SuccessResult) r).getDrawable());
        } else {
            // Any other kind of ImageResult calls no callback.
            if (r instanceof ErrorResult) {
                this.target.onError(((ErrorResult) r).getDrawable());
            }
        }
    }

    public static final class Factory implements TransitionFactory {
        public Factory () {
        }
        /**
         * The int argument is ignored. This form builds TransitionFactory.NONE.
         */
        public Factory (int i) {
        }
        @Override public final Transition2 create (ViewTarget target, ImageResult result) {
            return new RequestTransition(target, result);
        }
        /**
         * Every Factory equals every other, and hashing the class gives them all one hash code,
         * which keeps hashCode consistent with equals.
         */
        @Override public final boolean equals (Object other) {
            return other instanceof Factory;
        }
        @Override public final int hashCode () {
            return RequestTransition.Factory.class.hashCode();
        }
    }
}
