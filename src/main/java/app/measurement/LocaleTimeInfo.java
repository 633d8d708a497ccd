/*
 * Caches the device's current UTC offset in minutes and a lowercase language-country tag, both
 * computed in refreshTimeZoneAndLocale. The two getters for these values call checkInitialized
 * first. Until a refresh runs, they hold the field defaults 0 and null. The remaining getters
 * forward to fields of the shared AppContext.
 */
package app.measurement;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import clock.Clock2;

public final class LocaleTimeInfo extends AbstractComponent {
    public long offsetMinutes;
    public String localeTag;

    public LocaleTimeInfo(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final boolean refreshTimeZoneAndLocale() {
        // With ZONE_OFFSET 3600000 ms and DST_OFFSET 3600000 ms, the sum is 7200000 ms, which
        // gives 120 minutes. Negative offsets west of UTC give negative minutes.
        Calendar tz = Calendar.getInstance();
        // Zone offset plus daylight-saving offset, converted to minutes
        offsetMinutes = TimeUnit.MINUTES.convert(tz.get(Calendar.ZONE_OFFSET)
                + tz.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);

        Locale locale = Locale.getDefault();

        // Lowercasing with Locale.ENGLISH keeps the tag from depending on the default locale's
        // case rules, such as the Turkish dotted i.
        localeTag = androidx.compose.animation.z_2.q(locale.getLanguage().toLowerCase(Locale.ENGLISH), "-",
                locale.getCountry().toLowerCase(Locale.ENGLISH));

        // Always returns false after refreshing.
        return false;
    }

    @Override
    public final Context getContext() {
        return ((AppContext) appContext).context;
    }

    @Override
    public final Clock2 getClock() {
        return ((AppContext) appContext).clock;
    }

    public final long getTimeZoneOffset() {
        // Checked before reading, so the cached value is only handed out once the component passes
        // checkInitialized.
        checkInitialized();
        return offsetMinutes;
    }

    @Override
    public final Logger2 getLogger() {
        return ((AppContext) appContext).logger;
    }

    public final ServiceConfig getServices() {
        return ((AppContext) appContext).config;
    }

    public final LocaleTimeInfo getSelf() {
        return ((AppContext) appContext).getLocaleTimeInfo();
    }

    public final String getLocaleTag() {
        // Same check as getTimeZoneOffset before handing out the cached tag.
        checkInitialized();
        return localeTag;
    }

    public final TaskDatabase getExecutor() {
        return ((AppContext) appContext).taskDatabase;
    }

    @Override
    public final void reset() {
        super.reset();
        throw null;
    }
}
