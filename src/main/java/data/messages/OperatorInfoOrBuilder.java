/*
 * Read-only accessors for a mobile operator protobuf message with country, name and operator code,
 * each given as a String and as a ByteString, plus presence checks.
 */
package data.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface OperatorInfoOrBuilder extends MessageLiteOrBuilder {
    String getCountry();

    ByteString getCountryBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    String getName();

    ByteString getNameBytes();

    String getOperatorCode();

    ByteString getOperatorCodeBytes();

    boolean hasCountry();

    boolean hasName();

    /**
     * The presence checks let callers tell an unset field from one set to an empty string.
     */
    boolean hasOperatorCode();

    @Override
    boolean isInitialized();
}
