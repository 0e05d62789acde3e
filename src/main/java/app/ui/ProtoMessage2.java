/*
 * Message type in the protobuf-lite style, with one shared default instance that is registered
 * when the class loads. The static parseFrom and parseDelimitedFrom overloads delegate to
 * LiteMessageBase with that instance as the prototype. They accept byte sequences, buffers,
 * arrays, streams or coded input, each with or without an ExtensionLookup. dynamicMethod answers
 * LiteMessageBase's operation requests, including lazily creating the single parser that all
 * threads share.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProtoMessage2 extends LiteMessageBase<ProtoMessage2, DefaultConfig> implements MessageAccessor {
    /**
     * Shared prototype for parsing and building, and the answer to GET_DEFAULT_INSTANCE. It is
     * assigned before the static block registers it.
     */
    public static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    /**
     * Created lazily in the GET_PARSER case of dynamicMethod. It is volatile so that the
     * unsynchronized first read there sees a fully published parser.
     */
    public static volatile MessageParser<ProtoMessage2> PARSER;

    static {
        // Runs once when the class initializes, after DEFAULT_INSTANCE is assigned, because static
        // initializers run in textual order.
        LiteMessageBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    /**
     * Every parse overload uses DEFAULT_INSTANCE as the prototype and lets ConfigException4 from
     * LiteMessageBase propagate unchanged.
     */
    public static ProtoMessage2 parseFrom(ByteSequence byteString) throws ConfigException4 {
        return LiteMessageBase.parseBytes(DEFAULT_INSTANCE, byteString);
    }

    public static ProtoMessage2 parseFrom(ByteSequence byteString, ExtensionLookup extensionRegistry) throws ConfigException4 {
        return LiteMessageBase.parseBytes(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ProtoMessage2 parseFrom(ByteBuffer byteBuffer) throws ConfigException4 {
        return LiteMessageBase.parseBuffer(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ProtoMessage2 parseFrom(ByteBuffer byteBuffer, ExtensionLookup extensionRegistry) throws ConfigException4 {
        return LiteMessageBase.parseBuffer(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ProtoMessage2 parseFrom(byte[] bArr) throws ConfigException4 {
        return LiteMessageBase.parseBytes(DEFAULT_INSTANCE, bArr);
    }

    public static ProtoMessage2 parseFrom(byte[] bArr, ExtensionLookup extensionRegistry) throws ConfigException4 {
        return LiteMessageBase.parseBytes(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static ProtoMessage2 parseFrom(InputStream inputStream) throws ConfigException4 {
        return LiteMessageBase.parseStream(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtoMessage2 parseFrom(InputStream inputStream, ExtensionLookup extensionRegistry) throws ConfigException4 {
        return LiteMessageBase.parseStream(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ProtoMessage2 parseDelimitedFrom(InputStream inputStream) throws ConfigException4 {
        return LiteMessageBase.parseDelimited(DEFAULT_INSTANCE, inputStream);
    }

    public static ProtoMessage2 parseDelimitedFrom(InputStream inputStream, ExtensionLookup extensionRegistry) throws ConfigException4 {
        return LiteMessageBase.parseDelimited(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ProtoMessage2 parseFrom(ByteStringCodedInput byteStringCodedInput) throws ConfigException4 {
        return LiteMessageBase.parseCodedInput(DEFAULT_INSTANCE, byteStringCodedInput);
    }

    public static ProtoMessage2 parseFrom(ByteStringCodedInput byteStringCodedInput, ExtensionLookup extensionRegistry) throws ConfigException4 {
        return LiteMessageBase.parseCodedInput(DEFAULT_INSTANCE, byteStringCodedInput, extensionRegistry);
    }

    public static DefaultConfig newBuilder() {
        return (DefaultConfig) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static DefaultConfig newBuilder(ProtoMessage2 protoMessage2) {
        return (DefaultConfig) DEFAULT_INSTANCE.toBuilderFrom(protoMessage2);
    }

    @Override
    public final Object dynamicMethod(MessageOperation methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            // Always answers 1, meaning initialized. Nothing is memoized, so the matching set
            // request below is a no-op that returns null.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            // The message info is built from the default instance, the string assembled by the
            // loop below and a null object array.
            case BUILD_MESSAGE_INFO:
                short value = (short) (SeedSource.value() ^ 0xffffa3ce);
                int[] iArr = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int i = 0;
                while (stringCursor.hasNext()) {
                    int nextCodePoint = stringCursor.nextCodePoint();
                    CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
                    iArr[i] = forCodePoint.charOf(forCodePoint.codeOf(nextCodePoint) - (value + i));
                    i++;
                }
                String str = new String(iArr, 0, i);
                Object[] objArr = null;
                return LiteMessageBase.newMessageInfo(DEFAULT_INSTANCE, str, objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_BUILDER_PARENT:
                return new DefaultConfig(null);
            // Double-checked locking: the fast path returns the volatile field without taking a
            // lock. Otherwise the class lock ensures only one DefaultParser is created; if two
            // threads race, both enter the lock in turn, and the second sees PARSER already set
            // and reuses it.
            case GET_PARSER:
                MessageParser<ProtoMessage2> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (ProtoMessage2.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultParser<>(DEFAULT_INSTANCE);
                    }
                    parser = PARSER;
                }
                return parser;
            // Returns a new instance on each call, never the shared default.
            case NEW_MUTABLE_INSTANCE:
                return new ProtoMessage2();
            // Any other MessageOperation value throws UnsupportedOperationException instead of
            // returning null.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same object as getDefaultInstance: both return the shared DEFAULT_INSTANCE.
     */
    public static ProtoMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser<ProtoMessage2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
