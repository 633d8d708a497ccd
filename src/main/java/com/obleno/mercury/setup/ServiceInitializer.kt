/*
 * Supplies the IO dispatcher, so callers run their work on the blocking-IO pool.
 */
package com.obleno.mercury.setup

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object ServiceInitializer : () -> CoroutineDispatcher {

	override operator fun invoke(): CoroutineDispatcher {
		return Dispatchers.IO
	}
}
