/*
 * Two Context extensions that query PowerManager. Each returns false when the service is
 * unavailable, because a null result compared with true gives false.
 */
package app.core

import android.content.Context
import android.os.PowerManager

fun Context.hasBatteryOptimizationTurnedOff(): Boolean {
  val powerManager = getSystemService(PowerManager::class.java)
  val packageName = applicationContext.packageName
  return powerManager?.isIgnoringBatteryOptimizations(packageName) == true
}

fun Context.hasPowerSavingTurnedOn(): Boolean {
  val powerManager = getSystemService(PowerManager::class.java)
  return powerManager?.isPowerSaveMode == true
}
