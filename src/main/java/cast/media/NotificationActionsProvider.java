package cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import wrapper.RemoteObject;

/**
 * Provides notification actions to be shown in a Cast media notification.
 */
public interface NotificationActionsProvider extends IInterface {

    /**
     * Returns the actions to show in the notification.
     */
    List getNotificationActions() throws RemoteException;

    /**
     * Get the indices of the actions to show when UI is in compact view.
     */
    int[] getCompactViewIndices() throws RemoteException;

    /**
     * Gets the icon for the notification.
     */
    RemoteObject getActionIcon() throws RemoteException;
}
