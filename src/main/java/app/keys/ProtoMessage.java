/*
 * Defines a protobuf-lite message type with one shared default instance, which is created and
 * registered with GeneratedMessageLite when the class loads. Every static factory and parse method
 * passes that default instance to a GeneratedMessageLite static method. The override l answers the
 * base class's MethodToInvoke requests with new instances, builders, message info, the default
 * instance or a lazily built parser. The static initializer sets DEFAULT_INSTANCE before any
 * static method can run.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

// Protobuf message without fields.
public final class ProtoMessage extends
        GeneratedMessageLite<ProtoMessage,
        ProtoMessageBuilder> implements
        ProtoMessageOrBuilder {
    /**
     * Private, so new instances come only from the static initializer and the NEW_MUTABLE_INSTANCE
     * branch of l.
     */
    private ProtoMessage() {
    }

    /**
     * Returns the same object as getDefaultInstance, so either accessor yields one identical
     * instance.
     */
    public static ProtoMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoMessageBuilder newBuilder() {
        // The cast holds only if the base class builds its builder through the NEW_BUILDER branch
        // of l, which returns a ProtoMessageBuilder.
        return (ProtoMessageBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoMessageBuilder newBuilder(ProtoMessage proto) {
        // Unlike the no-argument overload, the builder starts with the contents of proto merged in
        // rather than an empty message.
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder(proto);
    }

    public static ProtoMessage parseFrom(ByteBuffer data) throws
            InvalidProtocolBufferException {
        // Malformed input surfaces as InvalidProtocolBufferException, the same for each byte-based
        // overload below.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static ProtoMessage parseFrom(
            ByteBuffer data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProtoMessage parseFrom(
            ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProtoMessage parseFrom(
            byte[] data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtoMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.y(
                DEFAULT_INSTANCE, input);
    }
    public static ProtoMessage parseFrom(
            InputStream input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.z(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.s(
                DEFAULT_INSTANCE, input);
    }
    public static ProtoMessage parseDelimitedFrom(InputStream
                                                                    input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.t(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtoMessage parseFrom(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtoMessage parseFrom(
            com.google.crypto.tink.shaded.protobuf.CodedInputStream input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.crypto.tink.shaded.protobuf.Parser<ProtoMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Assigned exactly once in the static block below, so it is never null once the class is
     * initialized.
     */
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage defaultInstance = new
                ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering lets GeneratedMessageLite find this instance by class without going through
        // the static accessors.
        GeneratedMessageLite.registerDefaultInstance(
                ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object l(
            GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Each call returns a distinct object, so callers can fill it without touching the
                // shared default instance.
                return new ProtoMessage();
            }
            case NEW_BUILDER: {
                // The builder starts from the default instance, so a freshly built message equals
                // DEFAULT_INSTANCE.
                return new ProtoMessageBuilder(
                        defaultInstance());
            }
            case BUILD_MESSAGE_INFO: {
                // A null objects array is passed along with the info string to build the
                // RawMessageInfo.
                Object[] objects = null;
                java.lang.String info =
                        "\0\0";
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.crypto.tink.shaded.protobuf.Parser<ProtoMessage> parser
                        = PARSER;
                // Fast path: once PARSER is published, callers skip the lock entirely.
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        // Re-read under the lock so that two threads racing past the first null
                        // check do not each create a parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new
                                    GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                            // PARSER is volatile, so other threads see the parser fully
                            // constructed once this write is visible.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports the message as initialized, so no check runs before a build or
                // parse succeeds.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored, because the GET branch above already returns a fixed value.
                return null;
            }
        }
        // Any MethodToInvoke value without a case above ends here.
        throw new UnsupportedOperationException();
    }

    /**
     * Stays null until the first GET_PARSER request, then holds a single parser for the rest of
     * the process.
     */
    private static volatile
    com.google.crypto.tink.shaded.protobuf.Parser<ProtoMessage> PARSER;
}
