/*
 * Message type with one string field, number 1, built on GeneratedMessage. A shared default
 * instance is registered at class load and serves as the prototype for builders, the parser and
 * every static parse method, all of which delegate to GeneratedMessage. The static setters and
 * clearers reach the private mutators so a builder can change value_ in place. dynamicMethod
 * answers the runtime's requests for new instances, message info and the parser.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TextValue3 extends GeneratedMessage<TextValue3, TextValue3Builder>
        implements AttributeEntry {

    /**
     * Created lazily in dynamicMethod under a lock on the class. It is volatile so other threads
     * see a fully set reference.
     */
    public static volatile Parser<TextValue3> PARSER;
    public static final int VALUE_FIELD_NUMBER = 1;
    public static final TextValue3 DEFAULT_INSTANCE = new TextValue3();

    /**
     * Starts as a literal rather than null, and setValueInternal rejects null, so the setter never
     * leaves it null.
     */
    public String value_ = "";

    static {
        // Runs at class load, so the default is registered before any static method of this class
        // can be called.
        GeneratedMessage.registerDefaultInstance(TextValue3.class, DEFAULT_INSTANCE);
    }

    public static void mergeFrom(TextValue3 parent, ByteString bytes) {
        parent.mergeFromBytes(bytes);
    }

    private void mergeFromBytes(ByteString bytes) {
        // The check runs before value_ is overwritten, so if it throws, the previous value stays
        // in place.
        MessageBase.checkUtf8(bytes);
        value_ = bytes.toStringUtf8();
    }

    private void setValueInternal(String value) {
        // Calling getClass() on null throws NullPointerException, so a null value never replaces
        // value_.
        value.getClass();
        this.value_ = value;
    }

    public static void clearValue(TextValue3 instance) {
        instance.resetValue();
    }

    public static TextValue3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void resetValue() {
        // Reads from the default instance instead of writing a literal, so a cleared message and
        // the default hold the same value.
        value_ = getDefaultInstance().getValue();
    }

    public static Parser<TextValue3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static TextValue3Builder newBuilder() {
        return (TextValue3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setValue(TextValue3 parent, String value) {
        parent.setValueInternal(value);
    }

    public static TextValue3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Convenience method that builds a new message through newBuilder with only the value set.
     */
    public static TextValue3 of(String value) {
        return newBuilder().setValue(value).build();
    }

    @Override
    public String getValue() {
        return value_;
    }

    @Override
    public ByteString getValueBytes() {
        // Encodes a new ByteString from value_ on each call; nothing is cached.
        return ByteString.copyFromUtf8(value_);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextValue3();
            case NEW_BUILDER:
                return new TextValue3Builder(null);
            case BUILD_MESSAGE_INFO:
                {
                    // Holds the one extra object that newMessageInfo receives alongside the info
                    // string.
                    Object[] objects = {StringCrypt.decode("", (short) (KeySeed.next() ^ 0xb61))};
                    short key = (short) (ShiftSeed.next() ^ 0xfffffa4b);
                    int[] codePoints = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    // Decodes the obfuscated info string passed to newMessageInfo.
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        // Each code point is shifted down by key XOR its position, so the offset
                        // changes from one char to the next.
                        codePoints[index] = mapper.charOf(mapper.codeOf(codePoint) - (key ^ index));
                        index++;
                    }
                    String info = new String(codePoints, 0, index);
                    return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<TextValue3> parser = PARSER;
                    // Double-checked locking: the unlocked read serves the common case, and the
                    // second read inside the lock keeps two threads from each creating a parser.
                    if (parser == null) {
                        synchronized (TextValue3.class) {
                            Parser<TextValue3> parser2 = PARSER;
                            if (parser2 == null) {
                                parser2 = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                            return parser2;
                        }
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports initialized without inspecting the message's state.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized, so the set request is ignored.
                return null;
            default:
                // Any other request kind throws.
                throw new UnsupportedOperationException();
        }
    }

    public static TextValue3 parseFromStreamWithRegistry(InputStream input, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        // Every parse method passes DEFAULT_INSTANCE as the prototype and declares
        // ConfigException4 as its failure.
        return GeneratedMessage.parseFromStreamWithRegistry(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextValue3Builder toBuilder(TextValue3 original) {
        // Starts a builder preloaded from original rather than from the default.
        return (TextValue3Builder) DEFAULT_INSTANCE.toBuilderForType(original);
    }

    public static TextValue3 parseFromBufferWithRegistry(ByteBuffer data, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromBufferWithRegistry(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextValue3 parseFromByteString(ByteString data) throws ConfigException4 {
        return GeneratedMessage.parseFromByteString(DEFAULT_INSTANCE, data);
    }

    public static TextValue3 parseFromCodedStreamWithRegistry(ByteString input, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromCodedStreamWithRegistry(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextValue3 parseFrom(byte[] data) throws ConfigException4 {
        return GeneratedMessage.parseFromBytes(DEFAULT_INSTANCE, data);
    }

    public static TextValue3 parseFromBytesWithRegistry(byte[] data, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromBytesWithRegistry(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextValue3 parseDelimitedFromStream(InputStream input) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFromStream(DEFAULT_INSTANCE, input);
    }

    public static TextValue3 parseDelimitedFromStreamWithRegistry(InputStream input, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFromStreamWithRegistry(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextValue3 parseFrom(ByteStringCodedInput input) throws ConfigException4 {
        return GeneratedMessage.parseFromCodedInput(DEFAULT_INSTANCE, input);
    }

    public static TextValue3 parseFromCodedInputWithRegistry(ByteStringCodedInput input, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromCodedInputWithRegistry(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextValue3 parseFromBuffer(ByteBuffer data) throws ConfigException4 {
        return GeneratedMessage.parseFromBuffer(DEFAULT_INSTANCE, data);
    }

    public static TextValue3 parseFromStream(InputStream input) throws ConfigException4 {
        return GeneratedMessage.parseFromStream(DEFAULT_INSTANCE, input);
    }
}
