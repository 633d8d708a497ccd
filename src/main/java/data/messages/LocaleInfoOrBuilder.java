/*
 * Read-only view of a locale protobuf message holding country, currency, language, locale and GMT
 * strings plus an integer DST offset.
 */
package data.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LocaleInfoOrBuilder extends MessageLiteOrBuilder {
    String getCountry();

    /**
     * Each string field has a matching Bytes accessor that returns the encoded bytes rather than a
     * decoded String.
     */
    ByteString getCountryBytes();

    String getCurrency();

    ByteString getCurrencyBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Reads 0 when unset; check hasDstOffset to tell it from a real zero offset.
     */
    int getDstOffset();

    String getGmt();

    ByteString getGmtBytes();

    String getLang();

    ByteString getLangBytes();

    String getLocale();

    ByteString getLocaleBytes();

    boolean hasCountry();

    boolean hasCurrency();

    boolean hasDstOffset();

    boolean hasGmt();

    boolean hasLang();

    boolean hasLocale();

    @Override
    boolean isInitialized();
}
