/*
 * Lists the seven third parties a consent setting can name, with an entries list built once from
 * values() in declaration order.
 */
package com.cyrolio.domain.consent;

import kotlin.enums.EnumEntriesKt;

public enum ConsentThirdParty {
    OBLENO,
    BRAZE,
    NORRILOR,
    DYNATRACE,
    FIREBASE,
    WELREDOR,
    ZENDESK;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    ConsentThirdParty() {}
}
