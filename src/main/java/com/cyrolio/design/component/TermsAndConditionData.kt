/*
 * Pairs an enabled flag with a callback to run on selection.
 */
package com.cyrolio.design.component

public data class TermsAndConditionData(
  val enabled: Boolean,
  val onSelected: () -> Unit,
)
