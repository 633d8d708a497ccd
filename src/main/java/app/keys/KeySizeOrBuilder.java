/*
 * Read-only view of an int key size and version, implemented by KeySizeAndVersion, plus the
 * runtime's default-instance and initialization checks.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface KeySizeOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getKeySize();

    int getVersion();

    @Override
    boolean isInitialized();
}
