/*
 * Turns a stored ErrorEntity row into an ErrorReportBody. It copies each field across unchanged,
 * except that the stack trace is split into lines.
 */
package com.welredor.android.internal.errorreporting;

import com.welredor.android.context.Platform;
import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody;
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;
import com.welredor.android.internal.errorreporting.db.model.HostApp;

import java.util.Date;
import java.util.List;

import kotlin.text.a0;

public abstract class ErrorEntityMappers {
    public static final ErrorReportBody _access$toErrorReportBody(ErrorEntity entity) {
        Platform platform = entity.platform;
        // A null stack trace stays null in the body rather than becoming an empty list.
        String stackTrace = entity.stackTrace;
        // The stored stack trace is reported as a list of its lines.
        List stackTraceLines = stackTrace != null ? a0.b1(stackTrace, new String[]{"\n"}, false, 0, 6, null) : null;
        HostApp hostApp = entity.hostApp;
        String device = entity.device;
        String sdkVersion = entity.sdkVersion;
        String qlRuntimeVersion = entity.qlRuntimeVersion;
        String welredorJavascriptVersion = entity.welredorJavascriptVersion;
        Date timeStamp = entity.timeStamp;
        String userId = entity.userId;
        String errorMessage = entity.errorMessage;
        String additionDetails = entity.additionDetails;
        // The constructor is positional, and its order differs from the entity's. The versions and
        // timestamp follow platform, the stack lines sit before additionDetails, and hostApp and
        // device go last. Swapping two String arguments would still compile but would mislabel
        // fields.
        return new ErrorReportBody(platform, sdkVersion, qlRuntimeVersion, welredorJavascriptVersion, timeStamp, userId, errorMessage, stackTraceLines, additionDetails, hostApp, device);
    }
}
