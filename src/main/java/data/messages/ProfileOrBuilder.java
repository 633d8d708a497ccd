/*
 * Read-only view, shared by message and builder, of a device profile protobuf message. It gathers
 * hardware and build strings such as board, brand, model, manufacturer and OS version, app bundle
 * identifiers, and nested messages for battery, Bluetooth, carrier, header fields, locale, output,
 * storage, watch data and Wi-Fi. Two repeated fields, installed apps and sensors, are read by
 * index, by count or as a whole list. Singular fields come with has methods for presence checks;
 * the repeated fields have none and are empty when nothing was added.
 */
package data.messages;

import com.obleno.datacollector.internal.proto.messages.Common$Battery;
import com.obleno.datacollector.internal.proto.messages.Common$Bluetooth;
import com.obleno.datacollector.internal.proto.messages.Common$HeaderFields;
import com.obleno.datacollector.internal.proto.messages.Common$Output;
import com.obleno.datacollector.internal.proto.messages.Common$Wifi;
import com.obleno.datacollector.internal.proto.messages.Profile$Carrier;
import com.obleno.datacollector.internal.proto.messages.Profile$InstalledApp;
import com.obleno.datacollector.internal.proto.messages.Profile$Locale;
import com.obleno.datacollector.internal.proto.messages.Profile$Sensor;
import com.obleno.datacollector.internal.proto.messages.Profile$Storage;
import com.obleno.datacollector.internal.proto.messages.Profile$WatchData;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ProfileOrBuilder extends MessageLiteOrBuilder {
    Common$Battery getBattery();

    Common$Bluetooth getBluetooth();

    String getBoard();

    ByteString getBoardBytes();

    String getBrand();

    ByteString getBrandBytes();

    /**
     * Reads 0.0 when unset; hasBrightness tells the two apart.
     */
    double getBrightness();

    String getBundleId();

    ByteString getBundleIdBytes();

    String getBundleVersion();

    ByteString getBundleVersionBytes();

    Profile$Carrier getCarrier();

    @Override
    MessageLite getDefaultInstanceForType();

    String getDevice();

    ByteString getDeviceBytes();

    String getDeviceName();

    ByteString getDeviceNameBytes();

    /**
     * Like the other nested messages here, it comes back as a default instance rather than null
     * when unset in generated protobuf code.
     */
    Common$HeaderFields getHeaderFields();

    /**
     * Index must lie from 0 to getInstalledAppsCount() minus 1; for example, with a count of 3
     * only 0, 1 and 2 are valid.
     */
    Profile$InstalledApp getInstalledApps(int i);

    int getInstalledAppsCount();

    /**
     * Returns the whole repeated field, whose size equals getInstalledAppsCount().
     */
    List<Profile$InstalledApp> getInstalledAppsList();

    Profile$Locale getLocale();

    String getManufacturer();

    ByteString getManufacturerBytes();

    int getMicStatus();

    String getModel();

    ByteString getModelBytes();

    String getOsVersion();

    ByteString getOsVersionBytes();

    Common$Output getOutput();

    String getProduct();

    ByteString getProductBytes();

    /**
     * Follows the same index rule as getInstalledApps, bounded by getSensorsCount().
     */
    Profile$Sensor getSensors(int i);

    int getSensorsCount();

    List<Profile$Sensor> getSensorsList();

    Profile$Storage getStorageInfo();

    Profile$WatchData getWatchData();

    Common$Wifi getWifi();

    boolean hasBattery();

    boolean hasBluetooth();

    boolean hasBoard();

    boolean hasBrand();

    boolean hasBrightness();

    boolean hasBundleId();

    boolean hasBundleVersion();

    boolean hasCarrier();

    boolean hasDevice();

    boolean hasDeviceName();

    boolean hasHeaderFields();

    boolean hasLocale();

    boolean hasManufacturer();

    boolean hasMicStatus();

    boolean hasModel();

    boolean hasOsVersion();

    boolean hasOutput();

    boolean hasProduct();

    boolean hasStorageInfo();

    boolean hasWatchData();

    boolean hasWifi();

    @Override
    boolean isInitialized();
}
