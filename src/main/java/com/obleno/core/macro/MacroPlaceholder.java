/*
 * Defines the bracketed macro tokens and resolves a substitution value for each from an optional
 * MacroContext. contextGeneratedValue switches on the constant: most cases read the matching
 * context getter, several fall back to a default such as the current date, random digits, a
 * package name or the supported VAST versions, two read static fields of ObleNoCoreManager, and
 * many yield null. Every context read is guarded, so a null context behaves like one whose fields
 * are all unset.
 */
package com.obleno.core.macro;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adtracking.AppTheme2;

import com.ad.core.adFetcher.model.Ad;
import com.ad.core.macro.MacroContext;
import com.ad.core.macro.ServerSide;
import com.ad.core.macro.VASTVersion;
import com.obleno.common.Utils;

import java.util.Date;

import ad.player.AppContextHolder;
import obleno.core.ObleNoCoreManager;

public enum MacroPlaceholder {

	// Common
	TIMESTAMP("[TIMESTAMP]"),
	CACHE_BUSTING("[CACHEBUSTING]"),
	CONTENT_PLAYHEAD("[CONTENTPLAYHEAD]"),
	MEDIA_PLAYHEAD("[MEDIAPLAYHEAD]"),
	BREAK_POSITION("[BREAKPOSITION]"),
	BLOCKED_AD_CATEGORIES("[BLOCKEDADCATEGORIES]"),
	AD_CATEGORIES("[ADCATEGORIES]"),
	AD_COUNT("[ADCOUNT]"),
	TRANSACTION_ID("[TRANSACTIONID]"),
	PLACEMENT_TYPE("[PLACEMENTTYPE]"),
	AD_TYPE("[ADTYPE]"),
	UNIVERSAL_AD_ID("[UNIVERSALADID]"),
	BREAKMAXDURATION("[BREAKMAXDURATION]"),
	BREAKMINDURATION("[BREAKMINDURATION]"),
	BREAKMAXADS("[BREAKMAXADS]"),
	BREAKMINADLENGTH("[BREAKMINADLENGTH]"),
	BREAKMAXADLENGTH("[BREAKMAXADLENGTH]"),

	// Device
	IFA("[IFA]"),
	IFA_TYPE("[IFATYPE]"),
	CLIENT_UA("[CLIENTUA]"),
	SERVER_UA("[SERVERUA]"),
	DEVICE_UA("[DEVICEUA]"),
	SERVER_SIDE("[SERVERSIDE]"),
	DEVICE_IP("[DEVICEIP]"),
	LAT_LONG("[LATLONG]"),

	// App
	DOMAIN("[DOMAIN]"),
	PAGE_URL("[PAGEURL]"),
	APP_BUNDLE("[APPBUNDLE]"),
	STORE_ID("[STOREID]"),

	// Video / Omid
	VAST_VERSIONS("[VASTVERSIONS]"),
	API_FRAMEWORKS("[APIFRAMEWORKS]"),
	EXTENSIONS("[EXTENSIONS]"),
	VERIFICATION_VENDORS("[VERIFICATIONVENDORS]"),
	OMID_PARTNER("[OMIDPARTNER]"),
	MEDIA_MIME("[MEDIAMIME]"),
	PLAYER_CAPABILITIES("[PLAYERCAPABILITIES]"),

	// Click
	CLICK_TYPE("[CLICKTYPE]"),

	// VPAID
	PLAYER_STATE("[PLAYERSTATE]"),
	INVENTORY_STATE("[INVENTORYSTATE]"),
	PLAYER_SIZE("[PLAYERSIZE]"),
	AD_PLAYHEAD("[ADPLAYHEAD]"),

	// Extensions
	ASSET_URI("[ASSETURI]"),

	// Podlevel
	CONTENT_ID("[CONTENTID]"),
	CONTENT_URI("[CONTENTURI]"),
	POD_SEQUENCE("[PODSEQUENCE]"),
	AD_SERVING_ID("[ADSERVINGID]"),

	CLICK_POS("[CLICKPOS]"),

	// Misc
	ERROR_CODE("[ERRORCODE]"),
	REASON("[REASON]"),
	LIMIT_AD_TRACKING("[LIMITADTRACKING]"),
	REGULATIONS("[REGULATIONS]"),
	GDPR_CONSENT("[GDPRCONSENT]");

	/**
	 * Shared helper instance; its getDeviceUA$obleno_core_release call supplies the DEVICE_UA
	 * fallback when the context carries no device user agent.
	 */
	public static final AppTheme2 Companion = new AppTheme2();

	/**
	 * Exact bracketed text for the constant, e.g. [CACHEBUSTING], returned unchanged by
	 * getRawValue.
	 */
	@NonNull
	public final String token;

	/*
	 * Default Constructor.
	 *
	 * @param macro - the macro token
	 */
	private MacroPlaceholder(@NonNull final String macro) {
		this.token = macro;
	}

	@NonNull
	public final String getRawValue() {
		return this.token;
	}

	/**
	 * Resolves this token against ctx, which may be null; the returned type varies by case (Date,
	 * String, enum constant or whatever the context getter returns), and null means no value is
	 * available.
	 */
	@Nullable
	public final Object contextGeneratedValue(@Nullable final MacroContext ctx) {
		Object result;
		switch (this) {
			// Common
			case TIMESTAMP:
				Object contextValue = ctx != null ? ctx.getTimestamp() : null;
				// Falls back to the current time, so TIMESTAMP never yields null even without a
				// context.
				result = contextValue != null ? contextValue : new Date();
				break;
			case CACHE_BUSTING:
				result = ctx != null ? ctx.getCacheBusting() : null;
				if (result == null) {
					// A new random value is drawn on each call that lacks a context value, so
					// repeated expansions need not match.
					result = Utils.INSTANCE.random8Digits();
				}
				break;
			case CONTENT_PLAYHEAD:
				result = ctx != null ? ctx.getContentPlayHead() : null;
				break;
			case MEDIA_PLAYHEAD:
				result = ctx != null ? ctx.getMediaPlayHead() : null;
				break;
			case BREAK_POSITION:
				result = ctx != null ? ctx.getBreakPosition() : null;
				break;
			case BLOCKED_AD_CATEGORIES:
				result = ctx != null ? ctx.getBlockedAdCategories() : null;
				if (result == null) {
					// Empty string instead of null, so this token always yields a value;
					// PLAYER_CAPABILITIES and PLAYER_STATE follow the same rule.
					result = "";
				}
				break;
			case AD_CATEGORIES:
				// Not available
				result = null;
				break;
			case TRANSACTION_ID:
				result = ctx != null ? ctx.getTransactionId() : null;
				break;
			case PLACEMENT_TYPE:
			case UNIVERSAL_AD_ID:
			case BREAKMAXDURATION:
			case BREAKMINDURATION:
			case BREAKMAXADS:
			case BREAKMINADLENGTH:
			case BREAKMAXADLENGTH:
				// Not available
				result = null;
				break;
			case AD_COUNT:
				result = ctx != null ? ctx.getAdCount() : null;
				break;
			case AD_TYPE:
				contextValue = ctx != null ? ctx.getAdType() : null;
				// An unset ad type defaults to AUDIO.
				result = contextValue != null ? contextValue : Ad.AdType.AUDIO;
				break;
			// Device
			case IFA:
				// Tracking counts as limited unless the context holds an explicit false; a null
				// context or a null flag both count as limited.
				boolean trackingLimit = ctx != null && ctx.getLimitAdTracking() != null ? (Boolean)ctx.getLimitAdTracking() : true;
				if (trackingLimit) {
					// When limited, the identifier is never read and -2 is returned; when not
					// limited but absent, -1 is returned, e.g. limit false with a null ifa gives
					// -1.
					result = "-2";
				} else {
					contextValue = ctx != null ? ctx.getIfa() : null;
					if (contextValue == null) {
						contextValue = "-1";
					}
					result = contextValue;
				}
				break;
			case IFA_TYPE:
				result = ctx != null ? ctx.getIfaType() : null;
				if (result == null) {
					// An unset identifier type defaults to aaid.
					result = "aaid";
				}
				break;
			case CLIENT_UA:
				contextValue = ctx != null ? ctx.getClientUA() : null;
				result = contextValue != null ? contextValue : "unknown";
				break;
			case SERVER_UA:
				// Not available
				result = null;
				break;
			case DEVICE_UA:
				contextValue = ctx != null ? ctx.getDeviceUA() : null;
				result = contextValue != null ? contextValue : Companion.getDeviceUA$obleno_core_release();
				break;
			case SERVER_SIDE:
				contextValue = ctx != null ? ctx.getServerSide() : null;
				// An unset server-side mode defaults to the client-without-intermediary constant.
				result = contextValue != null ? contextValue : ServerSide.CLIENT_WITHOUT_SERVER_INTERMEDIARY;
				break;
			case DEVICE_IP:
			case LAT_LONG:
				// Not available
				result = null;
				break;
			// App
			case DOMAIN:
			case PAGE_URL:
				// Not available
				result = null;
				break;
			case APP_BUNDLE:
				contextValue = ctx != null ? ctx.getAppBundle() : null;
				if (contextValue == null) {
					// Without a context bundle, the package name of the globally held application
					// context is used; if that holder is unset the result stays null.
					Context appContext = AppContextHolder.appContext;
					String packageName = appContext != null ? appContext.getPackageName() : null;
					contextValue = packageName;
				}
				result = contextValue;
				break;
			case STORE_ID:
				contextValue = ctx != null ? ctx.getStoreId() : null;
				if (contextValue == null) {
					// Uses the same package-name fallback as APP_BUNDLE, so both tokens match when
					// the context sets neither.
					Context storeContext = AppContextHolder.appContext;
					String storePackageName = storeContext != null ? storeContext.getPackageName() : null;
					contextValue = storePackageName;
				}
				result = contextValue;
				break;
			// Video / Omid
			case VAST_VERSIONS:
				contextValue = ctx != null ? ctx.getVastVersions() : null;
				// Unset versions fall back to the list that VASTVersion reports as supported.
				result = contextValue != null ? contextValue : VASTVersion.Companion.supported();
				break;
			case API_FRAMEWORKS:
				// Read from global manager state; the context is ignored, as it is for
				// OMID_PARTNER.
				result = ObleNoCoreManager.apiFrameworks;
				break;
			case EXTENSIONS:
			case VERIFICATION_VENDORS:
				// Not available
				result = null;
				break;
			case OMID_PARTNER:
				result = ObleNoCoreManager.omidPartner;
				break;
			case MEDIA_MIME:
				// Not available
				result = null;
				break;
			case PLAYER_CAPABILITIES:
				result = ctx != null ? ctx.getPlayerCapabilities() : null;
				if (result == null) {
					result = "";
				}
				break;
			// Click
			case CLICK_TYPE:
				// Not available
				result = null;
				break;
			// VPAID
			case PLAYER_STATE:
				result = ctx != null ? ctx.getPlayerState() : null;
				if (result == null) {
					result = "";
				}
				break;
			case INVENTORY_STATE:
			case PLAYER_SIZE:
				// Not available
				result = null;
				break;
			case AD_PLAYHEAD:
				result = ctx != null ? ctx.getAdPlayHead() : null;
				break;
			// Extensions
			case ASSET_URI:
				result = ctx != null ? ctx.getAssetUri() : null;
				break;
			// Pod level
			case CONTENT_ID:
			case CONTENT_URI:
			case POD_SEQUENCE:
				// Not available
				result = null;
				break;
			case AD_SERVING_ID:
				result = ctx != null ? ctx.getAdServingId() : null;
				break;
			case CLICK_POS:
				result = null;
				break;
			// Misc
			case ERROR_CODE:
				result = ctx != null ? ctx.getErrorCode() : null;
				break;
			case REASON:
				result = null;
				break;
			case LIMIT_AD_TRACKING:
				// Encodes the flag as 1 or 0 and defaults to 1 when unknown, consistent with the
				// IFA case treating an unknown flag as limited.
				result = ctx != null && ctx.getLimitAdTracking() != null ? (ctx.getLimitAdTracking() ? "1" : "0") : "1";
				break;
			case REGULATIONS:
			case GDPR_CONSENT:
			// The default branch also yields null for any constant without its own case.
			default:
				result = null;
		}

		return result;
	}
}
