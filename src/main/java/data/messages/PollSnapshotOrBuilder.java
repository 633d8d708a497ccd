/*
 * Read-only view, shared by message and builder, of a periodic snapshot protobuf message. It pairs
 * nested messages for ad info, audio session, battery, Bluetooth, output and Wi-Fi with scalar
 * fields such as brightness, timestamp, microphone status and UI mode, and with string identifiers
 * for listener, player and installation. Each field has a has method, so callers can separate
 * unset fields from default values before reading them.
 */
package data.messages;

import com.obleno.datacollector.internal.proto.messages.Common$Battery;
import com.obleno.datacollector.internal.proto.messages.Common$Bluetooth;
import com.obleno.datacollector.internal.proto.messages.Common$Output;
import com.obleno.datacollector.internal.proto.messages.Common$Wifi;
import com.obleno.datacollector.internal.proto.messages.Polling$AdInfo;
import com.obleno.datacollector.internal.proto.messages.Polling$AudioSession;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PollSnapshotOrBuilder extends MessageLiteOrBuilder {
    /**
     * In generated protobuf code an unset message field comes back as its default instance rather
     * than null, so hasAdInfos is the only way to know it was set.
     */
    Polling$AdInfo getAdInfos();

    Polling$AudioSession getAudioSession();

    Common$Battery getBattery();

    Common$Bluetooth getBluetooth();

    /**
     * Reads 0.0 when unset; hasBrightness separates that from a real zero.
     */
    double getBrightness();

    String getClientVersion();

    ByteString getClientVersionBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getInstallationID();

    ByteString getInstallationIDBytes();

    boolean getLimitAdTracking();

    String getListenerID();

    ByteString getListenerIDBytes();

    /**
     * Mic status and UI mode are plain ints that read 0 when unset.
     */
    int getMicStatus();

    Common$Output getOutput();

    String getPermissions();

    ByteString getPermissionsBytes();

    String getPlayerID();

    ByteString getPlayerIDBytes();

    /**
     * Schema version also reads 0 when unset, so check hasSchemaVersion before relying on it.
     */
    int getSchemaVersion();

    long getTimestamp();

    int getUiMode();

    Common$Wifi getWifi();

    boolean hasAdInfos();

    boolean hasAudioSession();

    boolean hasBattery();

    boolean hasBluetooth();

    boolean hasBrightness();

    boolean hasClientVersion();

    boolean hasInstallationID();

    boolean hasLimitAdTracking();

    boolean hasListenerID();

    boolean hasMicStatus();

    boolean hasOutput();

    boolean hasPermissions();

    boolean hasPlayerID();

    boolean hasSchemaVersion();

    boolean hasTimestamp();

    boolean hasUiMode();

    boolean hasWifi();

    @Override
    boolean isInitialized();
}
