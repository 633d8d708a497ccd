/*
 * Widens Connection with disconnect and sendMessage, and re-declares its connect,
 * per-ConnectionState listener binding, state and socket id methods; the Pusher ConnectionState
 * type keys the bindings.
 */
package realtime;

import com.pusher.client.connection.ConnectionState;

import socket.Connection;
import socket.Listener;

public interface RealtimeConnection extends Connection {

    @Override
    void connect();

    void disconnect();

    void sendMessage(String message);

    @Override
    void bind(ConnectionState state, Listener listener);

    @Override
    boolean unbind(ConnectionState state, Listener listener);

    @Override
    ConnectionState getState();

    @Override
    String getSocketId();
}
