package com.cyrolio.domain.consent;

import kotlin.enums.a_2;

public enum ConsentThirdParty {
    OBLENO,
    BRAZE,
    NORRILOR,
    DYNATRACE,
    FIREBASE,
    WELREDOR,
    ZENDESK;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final mt.a_2 $ENTRIES = a_2.enumEntries(values());

    public static mt.a_2 getEntries() {
        return $ENTRIES;
    }

    ConsentThirdParty() {}
}
