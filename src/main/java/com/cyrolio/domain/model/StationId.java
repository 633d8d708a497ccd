/*
 * Pairs each of 31 station constants with a fixed integer id, readable through getId, and keeps a
 * cached entries list in declaration order.
 */
package com.cyrolio.domain.model;

import kotlin.enums.EnumEntriesKt;

public enum StationId {
    ABSOLUTE_RADIO(1),
    ABSOLUTE_RADIO_20S(460),
    ABSOLUTE_RADIO_50S(872),
    ABSOLUTE_RADIO_ACOUSTIC(786),
    ABSOLUTE_RADIO_CALM(1070),
    ABSOLUTE_RADIO_CHILLED(1071),
    ABSOLUTE_RADIO_COUNTRY(664),
    ALT_ROCK_WORKDAY(661),
    BLUES_POWER(560),
    CHILLED_ROCK(566),
    CLYDE_1(12),
    COOL_FM(14),
    COOL_OLD_SKOOL(694),
    DOWNTOWN_RADIO(15),
    FORTH_1(17),
    FULL_METAL_RACKET(649),
    GREATEST_HITS_OF_THE_80S(921),
    GREATEST_HITS_RADIO(381),
    HEAT_RADIO(54),
    HITS_RADIO(352),
    JAZZ_FM(375),
    JAZZ_FM_PRESENTS_SOUL(968),
    KERRANG_RADIO(23),
    KISS(26),
    KISS_AFROBEATS(1033),
    MAGIC_POWER_BALLADS(878),
    MAGIC_RADIO(30),
    MFR(28),
    NORTHSOUND_1(34),
    PLANET_ROCK(36),
    TAY_FM(46);

    /**
     * This is built once from values() during class initialisation and shared by every getEntries
     * call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The ids are distinct but neither ascending nor contiguous. For example, ABSOLUTE_RADIO is 1
     * while ABSOLUTE_RADIO_20S is 460. So ordinal() gives 1 for the second constant and cannot
     * stand in for getId().
     */
    private final int id;

    StationId(int id) {
        this.id = id;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }
}
