package com.cyrolio.audio;

/**
 * Read-only app version and device details. Every member is a plain getter.
 */
public interface AppInfo {
    String getVersionName();

    long getBuildNumber();

    String getDeviceType();

    String getOsVersion();
}
