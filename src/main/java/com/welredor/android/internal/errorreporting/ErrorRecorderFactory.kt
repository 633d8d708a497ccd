/*
 * Builds the ErrorRecorder for error reporting by wiring the DAO, configuration source and clock
 * into an ErrorRecorderImpl, and returns it typed as the interface.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.db.ErrorDao

internal object ErrorRecorderFactory {
    internal operator fun invoke(
        errorDao: ErrorDao,
        configProvider: ConfigProvider,
        currentTimeFunc: () -> Long,
    ): ErrorRecorder =
        ErrorRecorderImpl(
            errorDao = errorDao,
            configProvider = configProvider,
            currentTimeFunc = currentTimeFunc
        )
}
