/*
 * Callbacks for debug activity: ad-request targeting, cohort updates, published and tracked
 * events, identification and published identity. Each takes a continuation as its last argument
 * and returns Object. NoOpDebugListener shows the minimal form, returning z_2.INSTANCE at once.
 */
package com.welredor.android.debug;

import ft.z_2;

import java.util.Date;
import java.util.List;

public interface DebugEventListener {
    Object onAdRequestTargeted(String str, List<String> list, kt.a_2<? super z_2> continuation);

    Object onCohortsUpdated(List<String> list, kt.a_2<? super z_2> continuation);

    Object onEventsPublished(List<EventPublished> list, kt.a_2<? super z_2> continuation);

    Object onEventsTracked(List<EventTracked> list, kt.a_2<? super z_2> continuation);

    Object onIdentification(String str, String str2, Integer num, Date date, Identification.InsertionResult insertionResult, kt.a_2<? super z_2> continuation);

    Object onIdentityPublished(String str, String str2, Integer num, StatusProvider statusProvider, kt.a_2<? super z_2> continuation);
}
