/*
 * Logs every emitted list at verbose level, a header then one line per item, and passes the list
 * on unchanged.
 */
package com.welredor.android.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import logging.Logger

internal fun <T> Flow<List<T>>.log(logger: Logger, header: String) = this
    .onEach { list ->
        logger.v { "$header:" }
        list.forEach { item ->
            logger.v { item.toString() }
        }
    }
