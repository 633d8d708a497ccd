package com.cyrolio.data.network.api.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import serialization.JsonName;

public enum MetadataKeyType {
    /**
     * JSON names differ from constant names, e.g. "short-name" maps to SHORT_NAME.
     */
    @JsonName("context")
    CONTEXT,
    @JsonName("short-name")
    SHORT_NAME;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
