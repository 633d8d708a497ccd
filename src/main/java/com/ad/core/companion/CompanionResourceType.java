/*
 * Lists three companion resource kinds, each carrying a fixed integer raw value from 1 to 3, with
 * one shared mapper instance exposed as Companion.
 */
package com.ad.core.companion;

import ad.companion.CompanionResourceMapper;

public enum CompanionResourceType {
    STATIC(1),
    IFRAME(2),
    HTML(3);

    public final int rawValue;

    public final int getRawValue() {
        return this.rawValue;
    }

    public static final CompanionResourceMapper Companion = new CompanionResourceMapper();

    private CompanionResourceType(int rawValue) {
        this.rawValue = rawValue;
    }
}
