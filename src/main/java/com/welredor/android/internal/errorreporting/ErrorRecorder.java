/*
 * Records one error entity, passing an Either result back through the continuation. Companion
 * exposes the shared ErrorRecorderFactory instance.
 */
package com.welredor.android.internal.errorreporting;

import arrow.core.Either;

import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;

public interface ErrorRecorder {
    public static final ErrorRecorderFactory Companion = ErrorRecorderFactory.INSTANCE;

    Object recordError(ErrorEntity errorEntity, kt.a_2<? super Either> continuation);
}
