/*
 * An enum with one logging event constant, which exposes its constants as a Kotlin EnumEntries
 * list built once when the class loads.
 */
package com.cyrolio.data.network.lapi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LapiLoggingEventType {
    AUDIO_STARTED;
  
    public static EnumEntries getEntries() {
       return $ENTRIES;
    }
  
    private static final EnumEntries $ENTRIES;
   
    static {
       $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
 }
