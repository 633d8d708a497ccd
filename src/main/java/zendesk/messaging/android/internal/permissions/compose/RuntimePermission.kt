package zendesk.messaging.android.internal.permissions.compose

import android.Manifest
import androidx.annotation.StringRes
import res.Strings

/**
 * [enum class] Runtime permissions configuration required for the Messaging SDK.
 *
 * Available permissions:
 * - [POST_NOTIFICATIONS]: Permission for displaying notifications.
 * - [CAMERA]: Permission for using the device camera.
 * - [READ_EXTERNAL_STORAGE]: Permission for reading files from an external storage.
 *
 * @property [permission] The [String] identifying the specific permission of this instance to be used by the permission handler.
 * @property [rationaleResId] The [Int] identifying the resource containing the rationale text for the specific permission of this instance.
 * This parameter should be used to elaborate an UI component informing the user why the permission is being requested.
 */
enum class RuntimePermission(
    internal val permission: String,
    @StringRes internal val rationaleResId: Int? = null
) {
    /**
     * Only READ_EXTERNAL_STORAGE sets rationaleResId. This entry and CAMERA keep the null default,
     * so there is no rationale text for them.
     */
    POST_NOTIFICATIONS(permission = Manifest.permission.POST_NOTIFICATIONS),
    CAMERA(permission = Manifest.permission.CAMERA),
    /**
     * This is the only entry with a rationale string, which explains to the user why attachments
     * need storage access.
     */
    READ_EXTERNAL_STORAGE(
        permission = Manifest.permission.READ_EXTERNAL_STORAGE,
        rationaleResId = Strings.zuia_attachment_permissions_rationale
    )
}
