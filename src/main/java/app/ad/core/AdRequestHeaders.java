/*
 * Builds the optional HTTP header map for ad requests from two global settings, the Sec-GPC
 * privacy flag and a user agent string. constructAdRequestHeaders fills a fresh insertion-ordered
 * map through the two add helpers, and each helper does nothing when given a null map.
 */
package app.ad.core;

import obleno.core.ObleNoCoreManager;
import app.location.LocationState;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public abstract class AdRequestHeaders {
	public static final void addGlobalPrivacyControlHeader(Map<String, String> map, boolean z10) {
		if (map == null) {
			return;
		}
		if (z10) {
			map.put("Sec-GPC", "1");
		} else {
			// Passing false also clears a Sec-GPC value that an earlier call put in the same map.
			map.remove("Sec-GPC");
		}
	}

	public static final void addUserAgentHeader(Map<String, String> map, String str) {
		if (map == null) {
			return;
		}
		if (str == null || StringsKt.isBlank(str)) {
			return;
		}
		map.put("User-Agent", str);
	}

	public static final Map<String, String> constructAdRequestHeaders() {
		LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
		AdRequestHeaders.addGlobalPrivacyControlHeader(linkedHashMap, ObleNoCoreManager.gpcEnabled);
		AdRequestHeaders.addUserAgentHeader(linkedHashMap, LocationState.userAgent);
		// The method returns null rather than an empty map when GPC is off and the user agent is
		// null or blank.
		if (!linkedHashMap.isEmpty()) {
			return linkedHashMap;
		}
		return null;
	}
}
