/*
 * Read-only accessors, shared by message and builder, for an installed-app protobuf entry that
 * holds a name and an installed flag.
 */
package data.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface InstalledAppOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * An unset flag also reads false; hasInstalled separates the two cases.
     */
    boolean getInstalled();

    String getName();

    ByteString getNameBytes();

    boolean hasInstalled();

    boolean hasName();

    @Override
    boolean isInitialized();
}
