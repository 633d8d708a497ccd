/*
 * Turns a consent object's GDPR grants into a map from ConsentThirdParty to a granted flag. The
 * single INSTANCE holds no state. toConsentMap walks the grants once, decides each entry's flag,
 * then maps the entry's key to a party through a fixed table.
 */
package app.core;

import com.cyrolio.domain.consent.ConsentThirdParty;
import com.lorrefen.cmplibrary.model.exposed.GDPRConsent;
import com.lorrefen.cmplibrary.model.exposed.GDPRPurposeGrants;
import com.lorrefen.cmplibrary.model.exposed.SPConsents;
import com.lorrefen.cmplibrary.model.exposed.SPGDPRConsent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ConsentMapper {
	public static final int $stable = 0;
	public static final ConsentMapper INSTANCE = new ConsentMapper();

	/**
	 * Returns an empty map when the consents, their GDPR part or its consent is null, and also
	 * when there are no grants.
	 */
	public final Map<ConsentThirdParty, Boolean> toConsentMap(SPConsents consents) {
		if (consents != null) {
			SPGDPRConsent gdpr = consents.getGdpr();
			if (gdpr != null) {
				GDPRConsent consent = gdpr.getConsent();
				if (consent != null) {
					Map<String, GDPRPurposeGrants> grants = consent.getGrants();
					Collection<Pair<ConsentThirdParty, Boolean>> pairs = new ArrayList<>();
					for (Map.Entry<String, GDPRPurposeGrants> entry : grants.entrySet()) {
						// A vendor counts as granted only if all of its purpose grants are granted too.
						boolean granted;
						// A vendor that is not granted is false at once. A granted vendor with no
						// purpose grants stays true, and the scan stops at the first false
						// purpose.
						if (entry.getValue().getGranted()) {
							granted = true;
							Map<String, Boolean> purposeGrants = entry.getValue().getPurposeGrants();
							Iterator<Map.Entry<String, Boolean>> iterator = purposeGrants.entrySet().iterator();
							while (iterator.hasNext()) {
								if (!iterator.next().getValue().booleanValue()) {
									granted = false;
									break;
								}
							}
						} else {
							granted = false;
						}
						String key = entry.getKey();
						ConsentThirdParty party;
						// Seven fixed keys each map to a different party, so no two pairs collide.
						// Any other key gives null and is dropped below.
						switch (key) {
							case "5e7ced57b8e05c47e418b749":
								party = ConsentThirdParty.OBLENO;
								break;
							case "6111637976a37806ccd21238":
								party = ConsentThirdParty.FIREBASE;
								break;
							case "5ec5170bb8e05c43446e7ff3":
								party = ConsentThirdParty.ZENDESK;
								break;
							case "622b1a2a293cdf2be28075f2":
								party = ConsentThirdParty.NORRILOR;
								break;
							case "5f90271924d9f52a69aa76ad":
								party = ConsentThirdParty.DYNATRACE;
								break;
							case "5ed8c49c4b8ce4571c7ad801":
								party = ConsentThirdParty.BRAZE;
								break;
							case "5f369a02b8e05c2f2d546a40":
								party = ConsentThirdParty.WELREDOR;
								break;
							default:
								party = null;
								break;
						}
						if (party != null) {
							pairs.add(new Pair<>(party, Boolean.valueOf(granted)));
						}
					}
					// For example, a known key that is granted with purposes {a: true, b: false}
					// yields its party mapped to false.
					return MapsKt.toMap(pairs);
				}
			}
		}
		return MapsKt.emptyMap();
	}
}
