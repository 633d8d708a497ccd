/*
 * Read-only view of a nested ParamsMessage and an int version, where hasParams tells a set params
 * message apart from an absent one.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.MessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public interface ParamsHolderOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    ParamsMessage getParams();

    int getVersion();

    boolean hasParams();

    @Override
    boolean isInitialized();
}
