/*
 * Closed set of label-and-icon entries given as resource ids. Of its two variants, only
 * SleepTimerItem carries an extra time value, and each variant overrides both shared ids.
 */
package com.cyrolio.design.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class LabeledIconItem(@StringRes open val label: Int, @DrawableRes open val icon: Int) {

    data class SimpleItem(@StringRes override val label: Int, @DrawableRes override val icon: Int) : LabeledIconItem(label, icon)
    data class SleepTimerItem(@StringRes override val label: Int, @DrawableRes override val icon: Int, val time: Long) : LabeledIconItem(label, icon)

}
