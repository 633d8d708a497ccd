/*
 * Implements MessageApi on a GoogleApiClient: each method builds an operation, enqueues it and
 * returns its PendingResult. Both addListener forms wrap the listener in a ListenerHolder through
 * registerListener and store the listener, the holder and a MESSAGE_RECEIVED intent filter on a
 * PendingRequestOperation. The URI form narrows that filter to a URI and a filter type. Removing
 * listeners and sending messages each enqueue their own operation.
 */
package wearable2;

import android.content.IntentFilter;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import api.ListenerHolder;
import common.Preconditions;
import wearable.MessageApi;
import wearable.MessageListener;

public final class MessageApiAdapter implements MessageApi {
    public MessageApiAdapter() {
    }

    @Override
    public final PendingResult addListener(GoogleApiClient apiClient, MessageListener listener) {
        IntentFilter[] intentFilterArr = new IntentFilter[]{IntentFilters.forAction("com.google.android.gms.wearable.MESSAGE_RECEIVED")};
        ListenerHolder listenerHolder = apiClient.registerListener(listener);
        PendingRequestOperation pendingRequestOperation = new PendingRequestOperation(apiClient);
        // The listener and its holder are null-checked before they are stored, so a null in either
        // stops the call before anything is enqueued.
        Preconditions.checkNotNull(listener);
        pendingRequestOperation.payload = listener;
        Preconditions.checkNotNull(listenerHolder);
        pendingRequestOperation.listener = listenerHolder;
        // The payload, listener and filter fields are all set before enqueue hands the operation
        // over.
        pendingRequestOperation.extra = intentFilterArr;
        return apiClient.enqueue(pendingRequestOperation);
    }

    @Override
    public final PendingResult removeListener(GoogleApiClient apiClient, MessageListener listener) {
        return apiClient.enqueue(new RemoveListenerOperation(apiClient, listener, 6));
    }

    @Override
    public final PendingResult addListener(GoogleApiClient apiClient, MessageListener listener, Uri uri, int i) {
        // The URI is checked first, so a null URI fails with this message before any listener is
        // registered.
        Preconditions.checkNotNull(uri, "uri must not be null");
        boolean z = true;
        // Only filter types 0 and 1 are accepted. For example, i = 2 makes z false, and
        // checkArgument rejects the call with "invalid filter type".
        if (!(i == 0 || i == 1)) {
            z = false;
        }
        Preconditions.checkArgument(z, "invalid filter type");
        IntentFilter[] intentFilterArr = new IntentFilter[]{IntentFilters.forActionAndUri("com.google.android.gms.wearable.MESSAGE_RECEIVED", uri, i)};
        ListenerHolder listenerHolder = apiClient.registerListener(listener);
        PendingRequestOperation pendingRequestOperation = new PendingRequestOperation(apiClient);
        Preconditions.checkNotNull(listener);
        pendingRequestOperation.payload = listener;
        Preconditions.checkNotNull(listenerHolder);
        pendingRequestOperation.listener = listenerHolder;
        pendingRequestOperation.extra = intentFilterArr;
        return apiClient.enqueue(pendingRequestOperation);
    }

    @Override
    public final PendingResult sendMessage(GoogleApiClient apiClient, String str, String str2, byte[] bArr) {
        // The two strings and the byte array go to PendingRequestOperation unchecked.
        return apiClient.enqueue(new PendingRequestOperation(apiClient, str, str2, bArr));
    }

    public MessageApiAdapter(int i) {
    }
}
