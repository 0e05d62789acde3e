/*
 * A generated message with two optional int fields: start (field 1, presence bit 0x1) and end
 * (field 2, presence bit 0x2), both tracked in bitField0_. The private setters and clearers are
 * reached through static helpers such as setStartOf and clearEndOf. Every parse overload delegates
 * to GeneratedMessage with the shared DEFAULT_INSTANCE. dynamicMethod answers the framework's
 * requests for instances, builders, message info, the default instance and a lazily built parser.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TextRange2 extends
        GeneratedMessage<TextRange2, DelegatingWrapper3>
        implements TextRangeOrBuilder {

    public static final int END_FIELD_NUMBER = 2;
    public int end_;

    @Override
    public boolean hasEnd() {
        // This is true only after setEnd and until clearEnd; getEnd returns 0 when the field was
        // never set.
        return ((bitField0_ & 2) != 0);
    }

    @Override
    public int getEnd() {
        return end_;
    }

    private void setEnd(int value) {
        // The presence bit is set together with the value, so hasEnd and getEnd stay consistent.
        bitField0_ |= 2;
        end_ = value;
    }

    /**
     * This static entry point exposes the private setter; clearEndOf, setStartOf and clearStartOf
     * follow the same pattern.
     */
    public static void setEndOf(TextRange2 message, int value) {
        message.setEnd(value);
    }

    private void clearEnd() {
        // Clearing drops the bit and restores 0, so a cleared message reads the same as a fresh
        // one.
        bitField0_ = (bitField0_ & ~2);
        end_ = 0;
    }

    public static void clearEndOf(TextRange2 message) {
        message.clearEnd();
    }

    public static final int START_FIELD_NUMBER = 1;
    public int start_;

    @Override
    public boolean hasStart() {
        // Start uses bit 0x1 of the same bitField0_ that end shares with bit 0x2.
        return ((bitField0_ & 1) != 0);
    }

    @Override
    public int getStart() {
        return start_;
    }

    private void setStart(int value) {
        bitField0_ |= 1;
        start_ = value;
    }

    public static void setStartOf(TextRange2 message, int value) {
        message.setStart(value);
    }

    private void clearStart() {
        bitField0_ = (bitField0_ & ~1);
        start_ = 0;
    }

    public static void clearStartOf(TextRange2 message) {
        message.clearStart();
    }

    /**
     * Each parse overload is declared to throw DecodeException2 and builds its result from
     * DEFAULT_INSTANCE.
     */
    public static TextRange2 parseFrom(ByteBuffer data)
            throws DecodeException2 {
        return GeneratedMessage.parseBuffer(DEFAULT_INSTANCE, data);
    }
    public static TextRange2 parseFrom(
            ByteBuffer data,
            ExtensionRegistry extensionRegistry)
            throws DecodeException2 {
        return GeneratedMessage.parseBufferExt(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TextRange2 parseFrom(InputStream input)
            throws DecodeException2 {
        return GeneratedMessage.parseStream(DEFAULT_INSTANCE, input);
    }
    public static TextRange2 parseFrom(
            InputStream input,
            ExtensionRegistry extensionRegistry)
            throws DecodeException2 {
        return GeneratedMessage.parseStreamExt(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextRange2 parseFrom(ByteString data)
            throws DecodeException2 {
        return GeneratedMessage.parseByteString(DEFAULT_INSTANCE, data);
    }
    public static TextRange2 parseFrom(
            ByteString data,
            ExtensionRegistry extensionRegistry)
            throws DecodeException2 {

        return GeneratedMessage.parseByteStringExt(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextRange2 parseFrom(byte[] data)
            throws DecodeException2 {
        return GeneratedMessage.parseBytes(DEFAULT_INSTANCE, data);
    }
    public static TextRange2 parseFrom(
            byte[] data,
            ExtensionRegistry extensionRegistry)
            throws DecodeException2 {
        return GeneratedMessage.parseBytesExt(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextRange2 parseDelimitedFrom(
            InputStream input)
            throws DecodeException2 {
        return GeneratedMessage.parseDelimitedStream(DEFAULT_INSTANCE, input);
    }
    public static TextRange2 parseDelimitedFrom(
            InputStream input,
            ExtensionRegistry extensionRegistry)
            throws DecodeException2 {
        return GeneratedMessage.parseDelimitedStreamExt(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TextRange2 parseFrom(ByteStringCodedInput input)
            throws DecodeException2 {
        return GeneratedMessage.parseCodedInput(DEFAULT_INSTANCE, input);
    }
    public static TextRange2 parseFrom(
            ByteStringCodedInput input,
            ExtensionRegistry extensionRegistry)
            throws DecodeException2 {
        return GeneratedMessage.parseCodedInputExt(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DelegatingWrapper3 newBuilder() {
        // Builders come from the default instance; the overload below seeds one from prototype.
        return (DelegatingWrapper3) DEFAULT_INSTANCE.createBuilder();
    }

    public static DelegatingWrapper3 newBuilder(TextRange2 prototype) {
        return (DelegatingWrapper3) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh instance has both fields at 0 and no presence bits set.
                return new TextRange2();
            }
            case NEW_BUILDER: {
                return new DelegatingWrapper3(null);
            }
            case BUILD_MESSAGE_INFO: {
                // Decode the message info and its objects.
                short key = (short) (SeedTable.nextValue() ^ 0x4099);
                short step = (short) (SeedTable.nextValue() ^ 0x6f4f);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    // Because ^ binds more loosely than +, the offset here is KEYS[count %
                    // KEYS.length] ^ (key + key + count * step), and value is then added to it.
                    codes[count] = codec.fromValue((StringCrypt.KEYS[count % StringCrypt.KEYS.length]
                            ^ key + key + count * step) + value);
                    count++;
                }
                String firstObject = new String(codes, 0, count);
                String secondObject = StringCrypt.decodeString("", (short) (SeedHolder.nextValue() ^ 0xffff9032));
                short thirdKey = (short) (SeedStore.nextValue() ^ 0xfffff107);
                int[] thirdCodes = new int["".length()];
                CodePointReader thirdReader = new CodePointReader("");
                int thirdCount = 0;
                while (thirdReader.hasNext()) {
                    int codePoint = thirdReader.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    // This sequence is shifted the other way, subtracting thirdKey XOR the index
                    // from each value.
                    thirdCodes[thirdCount] = codec.fromValue(codec.toValue(codePoint) - (thirdKey ^ thirdCount));
                    thirdCount++;
                }
                Object[] objects = {firstObject, secondObject, new String(thirdCodes, 0, thirdCount)};
                String info = ZipEntryVerifier.decryptMessage("",
                        (short) (SeedHolder.nextValue() ^ 0xfffff92f));
                // The info string and the three decoded objects, in this order, are handed to
                // newMessageInfo with DEFAULT_INSTANCE.
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without a lock and
                // checked again under the class lock, so only one DefaultParser is created and
                // published.
                Parser<TextRange2> parser = PARSER;
                if (parser == null) {
                    synchronized (TextRange2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Initialization is always reported as byte 1, and a request to set it is answered
                // with null.
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any MethodToInvoke value not handled above throws.
        throw new UnsupportedOperationException();
    }

    public int bitField0_;
    public static final TextRange2 DEFAULT_INSTANCE;
    public static TextRange2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static TextRange2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * This is volatile so that the parser built in GET_PARSER is seen fully by every thread.
     */
    public static volatile Parser<TextRange2> PARSER;

    public static Parser<TextRange2> parser() {
        // This goes through getParserForType on the default instance rather than reading PARSER
        // directly.
        return DEFAULT_INSTANCE.getParserForType();
    }
    
    static {
        // This runs once at class initialization, creating the field-less default instance and
        // registering it for this class.
        DEFAULT_INSTANCE = new TextRange2();
        GeneratedMessage.registerDefaultInstance(
                TextRange2.class, DEFAULT_INSTANCE);
    }

}
