/*
 * Protocol buffer lite message holding an enum value's name, number and options, with presence
 * tracked in bitField0_ (bit 1 name, bit 2 number, bit 4 options). Parsing hands the shared
 * DEFAULT_INSTANCE to the runtime, which calls dynamicMethod for new instances, builders, the
 * parser and the field schema. The private mutators always update a field together with its
 * presence bit, and the public static wrappers near the end expose them to code outside the class.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EnumValue extends GeneratedMessageLite<EnumValue, MessageBuilder> implements EnumValueInfo {
    public static final EnumValue DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int NUMBER_FIELD_NUMBER = 2;
    public static final int OPTIONS_FIELD_NUMBER = 3;
    /**
     * volatile so that a parser published inside the synchronized block in GET_PARSER is seen by
     * threads that read it without the lock.
     */
    public static volatile Parser<EnumValue> PARSER;
    public int bitField0_;
    public int number_;
    /**
     * null means unset; getOptions substitutes the default instance for it.
     */
    public OptionsMessage options_;
    /**
     * 2 is neither value that SET_MEMOIZED_IS_INITIALIZED writes, so it marks that no
     * initialization result has been cached yet.
     */
    public byte memoizedIsInitialized = 2;
    public String name_ = "";

    static {
        // Registered with the runtime under this class as its default instance.
        EnumValue enumValueMessage = new EnumValue();
        DEFAULT_INSTANCE = enumValueMessage;
        GeneratedMessageLite.registerDefaultInstance(EnumValue.class, enumValueMessage);
    }

    //
    // Static Factory Methods and Parsers
    //

    public static EnumValue parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype and throws
        // InvalidProtocolBufferException on malformed input; the overloads taking a registry also
        // resolve extensions through it.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EnumValue parseFrom(ByteBuffer data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static EnumValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EnumValue parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static EnumValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EnumValue parseFrom(byte[] data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static EnumValue parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EnumValue parseFrom(InputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    /**
     * The delimited form reads a varint length before the message bytes, so several messages can
     * follow each other in one stream.
     */
    public static EnumValue parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EnumValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static EnumValue parseFrom(ByteStringCodedInput input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EnumValue parseFrom(ByteStringCodedInput input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    //
    // Instance Methods and Accessors
    //

    @Override
    // implements EnumValueInfo
    public String getName() {
        return name_;
    }

    @Override
    // implements EnumValueInfo
    public ByteString getNameBytes() {
        // Builds a new UTF-8 ByteString on every call; nothing is cached.
        return ByteString.copyFromUtf8(name_);
    }

    @Override
    // implements EnumValueInfo
    public boolean hasName() {
        return (bitField0_ & 1) != 0;
    }

    private void setName(String value) {
        // Throws NullPointerException on null before any state changes, so a null name never sets
        // the presence bit.
        value.getClass();
        bitField0_ |= 1;
        name_ = value;
    }

    private void clearName() {
        bitField0_ &= ~1;
        // Resets to the default instance's name rather than null, so getName keeps returning a
        // non-null string.
        name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        // A null argument throws here, before the presence bit is set.
        name_ = value.toStringUtf8();
        bitField0_ |= 1;
    }

    @Override
    // implements EnumValueInfo
    public boolean hasNumber() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    // implements EnumValueInfo
    public int getNumber() {
        return number_;
    }

    private void setNumber(int value) {
        bitField0_ |= 2;
        number_ = value;
    }

    private void clearNumber() {
        bitField0_ &= ~2;
        // Zero is also what an unset number reads as, so a cleared field and one never set look
        // the same to getNumber.
        number_ = 0;
    }

    @Override
    // implements EnumValueInfo
    public boolean hasOptions() {
        return (bitField0_ & 4) != 0;
    }

    @Override
    // implements EnumValueInfo
    public OptionsMessage getOptions() {
        OptionsMessage result = options_;
        // Unset options read as the default instance, never as null.
        return result == null ? OptionsMessage.getDefaultInstance() : result;
    }

    private void setOptions(OptionsMessage optionsEntry) {
        optionsEntry.getClass();
        options_ = optionsEntry;
        bitField0_ |= 4;
    }

    private void mergeOptions(OptionsMessage optionsEntry) {
        optionsEntry.getClass();
        // A real merge happens only when a non-default value already exists; when unset or still
        // the default, the argument replaces it. Example: existing options with field A merged
        // with options setting B yield one message with both, and fields set in the argument
        // override.
        if (options_ != null &&
                options_ != OptionsMessage.getDefaultInstance()) {
            options_ = OptionsMessage.newBuilder(options_).mergeFrom(optionsEntry).build();
        } else {
            options_ = optionsEntry;
        }
        bitField0_ |= 4;
    }

    private void clearOptions() {
        // Returns to the unset state, which getOptions maps to the default instance.
        options_ = null;
        bitField0_ &= ~4;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageBuilder newBuilder(EnumValue prototype) {
        return (MessageBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf(memoizedIsInitialized);
            case SET_MEMOIZED_IS_INITIALIZED:
                // Any non-null arg0 caches 1, null caches 0.
                memoizedIsInitialized = (byte)(arg0 == null ? 0 : 1);
                return null;
            case BUILD_MESSAGE_INFO: {
                // Builds four entry strings and a template from per-call seeds; newMessageInfo
                // receives the template and the entries in this order as the schema the runtime
                // uses for this type.
                short part0 = (short) (SeededRandom.next() ^ 0xffff99bd);
                short part1 = (short) (SeededRandom.next() ^ 0xffff9c79);
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.of(codePoint);
                    codePoints[i] = decoder.toChar(decoder.rawValue(codePoint) - (part0 ^ (i * part1)));
                    ++i;
                }
                String firstEntry = new String(codePoints, 0, i);
                short part1A = (short) (SeedSource.next() ^ 0xffffe570);
                short part1B = (short) (SeedSource.next() ^ 0xfffffb51);
                int[] codePoints1 = new int["".length()];
                StringCursor cursor1 = new StringCursor("");
                int j = 0;
                while (cursor1.hasNext()) {
                    int codePoint1 = cursor1.nextCodePoint();
                    CharDecoder decoder1 = CharDecoder.of(codePoint1);
                    int rawValue = decoder1.rawValue(codePoint1);
                    codePoints1[j] = decoder1.toChar(rawValue - (part1A + j) + part1B);
                    ++j;
                }
                String secondEntry = new String(codePoints1, 0, j);
                String thirdEntry = StringCrypt.decodeLegacy("", (short) (SlotStore.next() ^ 0x6055));
                short fourthKey = (short) (RandomSource2.next() ^ 0x144);
                String fourthEntry = ProcessUtils.decodeText("", fourthKey);
                Object[] objects = {firstEntry, secondEntry, thirdEntry, fourthEntry};
                short templatePart0 = (short) (SeededRandom.next() ^ 0xffff81e0);
                String template = CryptoUtils.decode("", templatePart0);
                return newMessageInfo(DEFAULT_INSTANCE, template, objects);
            }
            case NEW_MUTABLE_INSTANCE:
                return new EnumValue();
            case NEW_BUILDER:
                return new MessageBuilder(null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking: a lock-free read first, then a second read under the
                // class lock, so at most one DefaultParser is created even when threads race.
                Parser<EnumValue> messageParser = PARSER;
                Parser<EnumValue> parser = messageParser;
                if (messageParser == null) {
                    synchronized (EnumValue.class) {
                        Parser<EnumValue> messageParser2 = PARSER;
                        parser = messageParser2;
                        if (messageParser2 == null) {
                            DefaultParser defaultParser = new DefaultParser(DEFAULT_INSTANCE);
                            messageParser2 = (Parser<EnumValue>) defaultParser;
                            PARSER = messageParser2;
                            parser = messageParser2;
                        }
                    }
                }
                return parser;
            }
            default:
                // Any other MethodToInvoke value is unsupported.
                throw new UnsupportedOperationException();
        }
    }

    public static EnumValue defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EnumValue> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each wrapper acts on the given instance through its private mutator, so field and presence
     * bit change together.
     */
    public static void setName(EnumValue instance, String nameValue) {
        instance.setName(nameValue);
    }
    public static void clearName(EnumValue instance) {
        instance.clearName();
    }
    public static void setNameBytes(EnumValue instance, ByteString nameBytes) {
        instance.setNameBytes(nameBytes);
    }

    public static void setNumber(EnumValue instance, int value) {
        instance.setNumber(value);
    }
    public static void clearNumber(EnumValue instance) {
        instance.clearNumber();
    }

    public static void setOptions(EnumValue instance, OptionsMessage optionsMessage) {
        instance.setOptions(optionsMessage);
    }
    public static void mergeOptions(EnumValue instance, OptionsMessage options) {
        instance.mergeOptions(options);
    }
    public static void clearOptions(EnumValue instance) {
        instance.clearOptions();
    }

    /**
     * Same object as defaultInstance() and the DEFAULT_INSTANCE field.
     */
    public static EnumValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
