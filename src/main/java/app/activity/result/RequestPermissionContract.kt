/*
 * Requests a single permission. If the permission is already granted, the result comes back
 * synchronously. Otherwise a multi-permission request Intent is built, and its grant results
 * decide the Boolean.
 */
package app.activity.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import compat.PermissionCompat

class RequestPermissionContract : app.activity.result.ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        // Wraps the one permission in a one-element array so
        // RequestMultiplePermissionsContract.createIntent can build the Intent.
        return RequestMultiplePermissionsContract.createIntent(arrayOf(input))
    }

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        if (PermissionCompat.checkSelfPermission(context, input) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            return SynchronousResult(true)
        }

        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A missing Intent, or any code other than RESULT_OK, counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) return false

        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        // Gives true if any entry equals PERMISSION_GRANTED. A missing or empty array gives false.
        return grantResults?.any { result ->
            result == PackageManager.PERMISSION_GRANTED
        } ?: false
    }
}
