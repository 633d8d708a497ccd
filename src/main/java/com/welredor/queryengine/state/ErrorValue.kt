/*
 * Wraps an error message as an algebra value, printed as Error(error=...).
 */
package com.welredor.queryengine.state

// Error
data class ErrorValue(val error: String) : ExtendedAlgebra {
  override fun toString(): String = "Error(error=$error)"
}
