/*
 * Protobuf-lite message holding two int fields, a key size and a version. Static factories parse
 * it from bytes, buffers or streams, and static setters write fields directly into a given
 * instance. Every parse and builder call starts from the one shared DEFAULT_INSTANCE, which the
 * static block registers with the runtime when the class initializes, before any static method can
 * run. The runtime gets the schema, new instances and the lazily built parser through l.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeySizeAndVersion extends GeneratedMessageLite implements KeySizeOrBuilder {
    /**
     * Built at most once by the GET_PARSER case in l; volatile so a thread that sees it non-null
     * also sees the fully constructed parser.
     */
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    /**
     * Shared template returned by instance and getDefaultInstance, with both fields 0; every parse
     * and builder call is anchored on it.
     */
    private static final KeySizeAndVersion DEFAULT_INSTANCE = new KeySizeAndVersion();
    private int version_;
    private int keySize_;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeySizeAndVersion.class, DEFAULT_INSTANCE);
    }

    public static KeySizeAndVersionBuilder newBuilder() {
        return (KeySizeAndVersionBuilder) DEFAULT_INSTANCE.j();
    }

    /**
     * Each parse overload delegates to a runtime helper with DEFAULT_INSTANCE as the template for
     * the result type and casts the result back; malformed input surfaces as
     * InvalidProtocolBufferException or IOException.
     */
    public static KeySizeAndVersion parseDelimitedFrom(InputStream input) throws IOException {
        return (KeySizeAndVersion) GeneratedMessageLite.s(DEFAULT_INSTANCE, input);
    }

    public static KeySizeAndVersion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (KeySizeAndVersion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeySizeAndVersionBuilder newBuilder(KeySizeAndVersion prototype) {
        return (KeySizeAndVersionBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static KeySizeAndVersion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeySizeAndVersion) GeneratedMessageLite.t(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeySizeAndVersion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeySizeAndVersion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeySizeAndVersion parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (KeySizeAndVersion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeySizeAndVersion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeySizeAndVersion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeySizeAndVersion parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (KeySizeAndVersion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeySizeAndVersion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeySizeAndVersion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeySizeAndVersion parseFrom(InputStream input) throws IOException {
        return (KeySizeAndVersion) GeneratedMessageLite.y(DEFAULT_INSTANCE, input);
    }

    public static KeySizeAndVersion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeySizeAndVersion) GeneratedMessageLite.z(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeySizeAndVersion parseFrom(CodedInputStream input) throws IOException {
        return (KeySizeAndVersion) GeneratedMessageLite.w(DEFAULT_INSTANCE, input);
    }

    public static KeySizeAndVersion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeySizeAndVersion) GeneratedMessageLite.x(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeySizeAndVersion instance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes the field in place on the passed object with no copy, so every holder of that
     * reference sees the new value; any int, including a negative one, is stored as given.
     */
    public static void setKeySize(KeySizeAndVersion builder, int value) {
        builder.keySize_ = value;
    }

    /**
     * Resets to 0, the same value an unset field reads as, so after clearing the field cannot be
     * told apart from one never set.
     */
    public static void clearKeySize(KeySizeAndVersion builder) {
        builder.keySize_ = 0;
    }

    public static void setVersion(KeySizeAndVersion builder, int value) {
        builder.version_ = value;
    }

    public static void clearVersion(KeySizeAndVersion builder) {
        builder.version_ = 0;
    }

    public static KeySizeAndVersion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the parser from l's GET_PARSER case, created on first request and reused after that.
     */
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final int getKeySize() {
        return this.keySize_;
    }

    @Override
    public final int getVersion() {
        return this.version_;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object l(GeneratedMessageLite.MethodToInvoke builder) {
        switch (builder) {
            case NEW_MUTABLE_INSTANCE:
                return new KeySizeAndVersion();
            case NEW_BUILDER:
                return new KeySizeAndVersionBuilder(instance());
            case BUILD_MESSAGE_INFO:
                // The runtime resolves these names by reflection against the declared fields, so
                // renaming keySize_ or version_ without updating these strings breaks schema
                // building.
                Object[] objects = {"keySize_", "version_"};
                final KeySizeAndVersion defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: read the volatile once without locking, then re-read
                // under the class lock so two racing threads create only one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeAndVersion.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, since the message has no required fields to check;
                // the SET case below therefore has nothing to store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
