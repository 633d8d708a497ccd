/*
 * Builds four composable lambdas once, when the class is initialised, and hands them out through
 * getters typed as Function2. lambda1 wraps IconPreviewLambda.INSTANCE, and lambda2 to lambda4
 * wrap the first, second and third PasswordScreenPreviewLambda constants in that order. Each
 * getter therefore returns the same shared object on every call.
 */
package com.cyrolio.audio.ui.login;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class LoginComposables {

    public static final LoginComposables INSTANCE = new LoginComposables(0);

    public static final ComposableLambdaImpl lambda1;

    public static final ComposableLambdaImpl lambda2;

    public static final ComposableLambdaImpl lambda3;

    public static final ComposableLambdaImpl lambda4;

    static {
        IconPreviewLambda iconPreviewLambda = IconPreviewLambda.INSTANCE;
        // Each wrapper gets its own fixed int key, distinct across the four, and false as its
        // second argument.
        lambda1 = new ComposableLambdaImpl(1872516738, false, iconPreviewLambda);
        PasswordScreenPreviewLambda firstPreviewLambda = PasswordScreenPreviewLambda.FIRST_PREVIEW;
        lambda2 = new ComposableLambdaImpl(1172947943, false, firstPreviewLambda);
        PasswordScreenPreviewLambda secondPreviewLambda = PasswordScreenPreviewLambda.SECOND_PREVIEW;
        lambda3 = new ComposableLambdaImpl(1244325407, false, secondPreviewLambda);
        PasswordScreenPreviewLambda thirdPreviewLambda = PasswordScreenPreviewLambda.THIRD_PREVIEW;
        lambda4 = new ComposableLambdaImpl(-1866464202, false, thirdPreviewLambda);
    }

    public LoginComposables() {}

    public final Function2 getLambda_1$app_release() {
        return lambda1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda2;
    }

    public final Function2 getLambda_3$app_release() {
        return lambda3;
    }

    public final Function2 getLambda_4$app_release() {
        return lambda4;
    }

    /**
     * The int is ignored, so INSTANCE, which is built through this constructor, behaves like an
     * object made with the no-arg constructor.
     */
    public LoginComposables(int i) {}
}
