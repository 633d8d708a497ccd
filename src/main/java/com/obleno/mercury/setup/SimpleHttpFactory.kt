/*
 * Supplies a new HTTP client each time it is invoked.
 */
package com.obleno.mercury.setup

import http.SimpleHttp

object SimpleHttpFactory : () -> SimpleHttp {

	override fun invoke(): SimpleHttp {
		return SimpleHttp()
	}
}
