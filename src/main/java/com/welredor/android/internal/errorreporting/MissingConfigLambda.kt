/*
 * Configuration supplier that throws NoSuchElementException on every call instead of returning a
 * value.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.config.api.model.SdkConfiguration
import java.util.NoSuchElementException

internal val MissingConfigLambda: () -> SdkConfiguration = { throw NoSuchElementException("Missing SDK configuration") }
