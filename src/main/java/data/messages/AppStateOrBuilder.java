/*
 * Read-only view of an app-state protobuf message, shared by the message and its builder, with an
 * audio session, a background flag and a state string.
 */
package data.messages;

import com.obleno.datacollector.internal.proto.messages.Polling$AudioSession;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppStateOrBuilder extends MessageLiteOrBuilder {
    Polling$AudioSession getAudioSession();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Reads false when unset, so pair it with hasRunningInBackground to tell an unset flag from a
     * real false.
     */
    boolean getRunningInBackground();

    String getState();

    /**
     * Gives the same state value as getState, but as its encoded bytes.
     */
    ByteString getStateBytes();

    boolean hasAudioSession();

    boolean hasRunningInBackground();

    boolean hasState();

    @Override
    boolean isInitialized();
}
