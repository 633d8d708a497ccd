/*
 * Default error handler that maps every Retrofit response to no error.
 */
package com.cyrolio.data.network

import retrofit2.Response

val NoOpErrorHandler: (Response<*>) -> Throwable? = {
    // Do nothing
    null
}
