/*
 * Supplies a new event encoder each time it is invoked.
 */
package com.obleno.mercury.setup

import encoding.EventEncoder

object EncoderFactory : () -> EventEncoder {

	override fun invoke(): EventEncoder {
		return EventEncoder()
	}
}
