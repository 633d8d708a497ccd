/*
 * Holds a title, a description and a drawable resource id for one benefit entry.
 */
package com.cyrolio.design.component

import androidx.annotation.DrawableRes

public data class Benefit(
  val title: String,
  val description: String,
  @DrawableRes
  val iconRes: Int,
)
