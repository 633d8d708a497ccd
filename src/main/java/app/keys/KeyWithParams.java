/*
 * Protobuf-lite message carrying an int version, an optional nested KeyParams and raw key bytes,
 * with static parsers and static mutators that write straight into a given instance. params_ uses
 * null for not set: getParams then hands back the KeyParams default instance while hasParams
 * reports false. mergeParams either adopts the incoming params or folds them into the current ones
 * through a builder. Parsing, builders and the runtime's schema and parser requests all go through
 * the registered DEFAULT_INSTANCE and l.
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

public final class KeyWithParams extends GeneratedMessageLite implements KeyWithParamsOrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Created lazily by l on the first GET_PARSER request; volatile so readers outside the lock
     * see a fully built parser.
     */
    private static volatile Parser PARSER = null;
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyWithParams DEFAULT_INSTANCE = new KeyWithParams();
    /**
     * Null means absent; getParams maps null to the KeyParams default, so callers of getParams
     * never get null.
     */
    private KeyParams params_;
    private int version_;
    /**
     * Starts as the empty ByteString rather than null, so getKeyValue on a fresh or default
     * message returns zero bytes.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyWithParams.class, DEFAULT_INSTANCE);
    }

    public static KeyWithParamsBuilder newBuilder() {
        return (KeyWithParamsBuilder) DEFAULT_INSTANCE.j();
    }

    public static KeyWithParams parseDelimitedFrom(InputStream input) throws IOException {
        return (KeyWithParams) GeneratedMessageLite.s(DEFAULT_INSTANCE, input);
    }

    public static KeyWithParams parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (KeyWithParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyWithParamsBuilder newBuilder(KeyWithParams prototype) {
        return (KeyWithParamsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static KeyWithParams parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyWithParams) GeneratedMessageLite.t(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyWithParams parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyWithParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyWithParams parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (KeyWithParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyWithParams parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyWithParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyWithParams parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (KeyWithParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyWithParams parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyWithParams) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyWithParams parseFrom(InputStream input) throws IOException {
        return (KeyWithParams) GeneratedMessageLite.y(DEFAULT_INSTANCE, input);
    }

    public static KeyWithParams parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyWithParams) GeneratedMessageLite.z(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyWithParams parseFrom(CodedInputStream input) throws IOException {
        return (KeyWithParams) GeneratedMessageLite.w(DEFAULT_INSTANCE, input);
    }

    public static KeyWithParams parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyWithParams) GeneratedMessageLite.x(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyWithParams instance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(KeyWithParams instance, int value) {
        instance.version_ = value;
    }

    public static void clearVersion(KeyWithParams instance) {
        instance.version_ = 0;
    }

    public static void setParams(KeyWithParams instance, KeyParams value) {
        // Calling getClass on a null reference throws NullPointerException, so these two lines
        // reject a null message or value before any field changes.
        instance.getClass();
        value.getClass();
        instance.params_ = value;
    }

    /**
     * Example: when params_ is null or the default, the result is value itself; otherwise the
     * fields set in value are laid over a copy of the current params, so a current with field a
     * set, merged with a value that sets field b, ends with both a and b set.
     */
    public static void mergeParams(KeyWithParams instance, KeyParams value) {
        instance.getClass();
        value.getClass();
        KeyParams current = instance.params_;
        // Identity comparison with the default instance: adopting value by reference here skips a
        // needless copy, while a params_ that equals the default but is a different object falls
        // through to the merge path.
        if (current == null || current == KeyParams.getDefaultInstance()) {
            instance.params_ = value;
            return;
        }
        com.google.crypto.tink.shaded.protobuf.w0_2 builder = KeyParams.newBuilder(instance.params_);
        builder.mergeFrom(value);
        // buildPartial skips the initialization check, so the merged params are stored even if
        // they would fail isInitialized.
        instance.params_ = (KeyParams) builder.buildPartial();
    }

    public static void clearParams(KeyWithParams instance) {
        // After this, hasParams is false and getParams returns the KeyParams default instance.
        instance.params_ = null;
    }

    public static void setKeyValue(KeyWithParams instance, ByteString value) {
        instance.getClass();
        value.getClass();
        instance.keyValue_ = value;
    }

    public static void clearKeyValue(KeyWithParams instance) {
        instance.getClass();
        // Resets to the default's key bytes, which start as ByteString.EMPTY, so a cleared value
        // reads as zero bytes, like an unset one.
        instance.keyValue_ = DEFAULT_INSTANCE.keyValue_;
    }

    public static KeyWithParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // app.keys.KeyWithParamsOrBuilder
    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    @Override // app.keys.KeyWithParamsOrBuilder
    public final KeyParams getParams() {
        KeyParams current = this.params_;
        // Never returns null: an absent params yields the default instance, so use hasParams to
        // tell absent apart from set-but-default.
        return current == null ? KeyParams.getDefaultInstance() : current;
    }

    @Override // app.keys.KeyWithParamsOrBuilder
    public final int getVersion() {
        return this.version_;
    }

    @Override // app.keys.KeyWithParamsOrBuilder
    public final boolean hasParams() {
        return this.params_ != null;
    }

    // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object l(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyWithParams();
            case NEW_BUILDER:
                return new KeyWithParamsBuilder(instance());
            case BUILD_MESSAGE_INFO:
                // These names must match the declared fields exactly, because the runtime resolves
                // them by reflection; renaming version_, params_ or keyValue_ alone breaks schema
                // building.
                Object[] objects = {"version_", "params_", "keyValue_"};
                KeyWithParams keyWithParams = DEFAULT_INSTANCE;
                return new RawMessageInfo(keyWithParams, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyWithParams.class) {
                        // Re-reading under the class lock lets only the first of several racing
                        // threads build the parser; the later threads take the one it stored.
                        Parser parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports initialized without checking params_, so no required field can block
                // building or parsing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
