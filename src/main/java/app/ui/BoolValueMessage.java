/*
 * Holds a single boolean as field number 1 on top of GeneratedMessage. The static initializer
 * creates DEFAULT_INSTANCE and registers it. Every parse overload and newBuilder hands that
 * instance to an inherited helper as the prototype. dynamicMethod answers the base class's
 * requests for new instances, builders, schema info, the default instance and a lazily built
 * parser. The value changes only through the private setters, reached from outside via
 * clearValueOf and setValueOf.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BoolValueMessage extends GeneratedMessage<BoolValueMessage, Builder> implements Dispatchable9 {
    /**
     * Shared prototype used by all parse and builder helpers; it is registered in the static block
     * below, so it exists before any static method can run.
     */
    public static final BoolValueMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; volatile so that a parser stored under the lock is fully
     * visible to threads that read it without locking.
     */
    public static volatile Parser<BoolValueMessage> PARSER;
    public static final int VALUE_FIELD_NUMBER = 1;
    /**
     * Starts as false in every new instance, including the default one.
     */
    public boolean value_;

    private void clearValue() {
        this.value_ = false;
    }

    private void setValue(boolean z) {
        this.value_ = z;
    }

    /**
     * These static wrappers give code outside the class access to the private clear and set
     * methods.
     */
    public static void clearValueOf(BoolValueMessage boolValueMessage) {
        boolValueMessage.clearValue();
    }

    public static void setValueOf(BoolValueMessage boolValueMessage, boolean z) {
        boolValueMessage.setValue(z);
    }

    public static BoolValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BoolValueMessage getDefault() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Passes the given message to createBuilder on the default instance, so the builder starts
     * from that message rather than from defaults.
     */
    public static Builder newBuilder(BoolValueMessage boolValueMessage) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(boolValueMessage);
    }

    /**
     * The delimited variants hand the stream to the base-class delimited parser with
     * DEFAULT_INSTANCE as the prototype.
     */
    public static BoolValueMessage parseDelimitedFrom(InputStream inputStream) throws ConfigException4 {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BoolValueMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * Each parseFrom overload only chooses the base-class helper for its input type; the
     * ExtensionRegistry variants also pass the registry along.
     */
    public static BoolValueMessage parseFrom(ByteStringCodedInput byteStringCodedInput) throws ConfigException4 {
        return parseFrom(DEFAULT_INSTANCE, byteStringCodedInput);
    }

    public static BoolValueMessage parseFrom(ByteStringCodedInput byteStringCodedInput, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return parseFrom(DEFAULT_INSTANCE, byteStringCodedInput, extensionRegistry);
    }

    public static BoolValueMessage parseFrom(ByteString byteString) throws ConfigException4 {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static BoolValueMessage parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static BoolValueMessage parseFrom(InputStream inputStream) throws ConfigException4 {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static BoolValueMessage parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static BoolValueMessage parseFrom(ByteBuffer byteBuffer) throws ConfigException4 {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static BoolValueMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static BoolValueMessage parseFrom(byte[] bArr) throws ConfigException4 {
        return parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static BoolValueMessage parseFrom(byte[] bArr, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Parser<BoolValueMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // The base class calls this with a request kind; obj and obj2 are ignored by every case
        // here.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BoolValueMessage();
            case NEW_BUILDER:
                return new Builder(null);
            // Builds the schema text by mapping each code point through its CharCodec and
            // subtracting key ^ index, so the amount shifts with position, then pairs that text
            // with the objects array in newMessageInfo.
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {StringCrypt.decode("", (short) (SeedSource.next() ^ 0xfffff2f0))};
                short key = (short) (Seeds.next() ^ 0xffff82c8);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codePoints[index] = codec.fromValue(codec.toValue(codePoint) - (key ^ index));
                    index++;
                }
                String info = new String(codePoints, 0, index);
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Double-checked locking: the unlocked read makes the common path cheap, and the
            // second read inside the lock ensures only one DefaultParser is stored when several
            // threads race here.
            case GET_PARSER:
                Parser<BoolValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BoolValueMessage.class) {
                        Parser<BoolValueMessage> parser2 = PARSER;
                        if (parser2 == null) {
                            DefaultParser<BoolValueMessage> defaultParser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultParser;
                            parser2 = defaultParser;
                        }
                        return parser2;
                    }
                }
                return parser;
            // Always reports initialized (1), and the matching set request does nothing, so no
            // initialization check is cached.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any request kind not handled above is rejected.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Reads the stored field directly; a freshly parsed or default message returns false unless
     * field 1 was set.
     */
    @Override // app.ui.Dispatchable9
    public boolean getValue() {
        return this.value_;
    }

    static {
        BoolValueMessage defaultInstance = new BoolValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(BoolValueMessage.class, defaultInstance);
    }

    /**
     * Shortcut for newBuilder().setValue(value).build(); every call produces a new message.
     */
    public static BoolValueMessage of(boolean value) {
        return newBuilder().setValue(value).build();
    }
}
