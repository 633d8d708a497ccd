package interactive.action

import android.net.Uri
import com.obleno.dalteren.InteractivityEvent
import com.obleno.dalteren.detection.DetectionStatus

/**
 * Interface to be implemented for receiving information from a [InteractiveAction].
 */
interface ActionListener {

    /**
     * Informs that the [InteractiveAction] finished.
     * @param action - interactive action
     */
    fun actionDidFinish(action: InteractiveAction)

    /**
     * Informs that a event was triggered from [InteractiveAction]
     *
     * @param action interactive action
     * @param detectionStatus status
     * @param params optional extra params
     */
    fun actionTrackEvent(action: InteractiveAction, detectionStatus: DetectionStatus,
                         params: Map<String, String>? = null)

    /**
     * Informs that a event was triggered from [InteractiveAction]
     *
     * @param action interactive action
     * @param event event type
     */
    fun actionInternalEvent(action: InteractiveAction, event: InteractivityEvent)

    /**
     * Tells the receiver if presenting a coupon should be overridden.
     *
     * @param uri The coupon url
     *
     * @return true if presenting the coupon should be overridden
     */
    fun shouldOverrideCouponPresenting(uri: Uri): Boolean
}
