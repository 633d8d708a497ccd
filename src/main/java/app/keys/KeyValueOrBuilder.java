/*
 * Read-only view over raw key bytes and an int version, plus the runtime's default-instance and
 * initialization checks.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface KeyValueOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    ByteString getKeyValue();

    int getVersion();

    @Override
    boolean isInitialized();
}
