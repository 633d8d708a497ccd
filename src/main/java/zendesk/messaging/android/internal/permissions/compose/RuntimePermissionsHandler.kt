package zendesk.messaging.android.internal.permissions.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import tp.e_2

/**
 * A Composable utility that requests the required runtime permissions based on the given [permissionsList].
 *
 * @param [permissionsList] A collection containing the permissions to request.
 * If empty, it won't request any permission.
 * @param [onResult] A callback receiving a [Set] that informs the request result for each permission informed on [permissionsList].
 * It is provided as a [Set] of [Map.Entry] where each key represents the permission and the value is a [Boolean] informing if
 * it was granted (`true`) or denied (`false`)
 */
@Composable
fun RuntimePermissionsHandler(
    permissionsList: e_2<RuntimePermission>,
    onResult: (Set<Map.Entry<String, Boolean>>) -> Unit
) {
    // The callback passes the entries keyed by the permission string, not by RuntimePermission.
    // For example, a denied camera request arrives as Manifest.permission.CAMERA mapped to false.
    val permissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsResult ->
        onResult(permissionsResult.entries)
    }
    val permissionsArray = remember(permissionsList) { permissionsList.map { it.permission }.toTypedArray() }
    // The effect is keyed on the array, so a different key restarts it and launches the request
    // again.
    LaunchedEffect(permissionsArray) {
        // With an empty list no request is launched, so onResult is never called.
        if (permissionsArray.isNotEmpty()) {
            permissionsLauncher.launch(permissionsArray)
        }
    }
}
