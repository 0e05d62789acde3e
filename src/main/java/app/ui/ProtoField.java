/*
 * Holds a message of five optional fields (a number, a full name, a type and two flags) and
 * records which of them have been set in the bits of bitField0_. Getters and has-methods are
 * public, while every mutator is private and reached only through the static access methods, each
 * of which keeps a field and its presence bit in step. Parsing and builder creation all start from
 * DEFAULT_INSTANCE, and dynamicMethod answers GeneratedMessage's requests for new instances,
 * builders, the parser and the message info.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ProtoField extends GeneratedMessage<ProtoField, MessageBuilder8> implements SessionInfoOrBuilder {
    /**
     * Built once in the static block and registered with GeneratedMessage; it serves as the
     * prototype for every parse and builder call and as the source of the values restored by the
     * string clears.
     */
    public static final ProtoField DEFAULT_INSTANCE;
    public static final int FULL_NAME_FIELD_NUMBER = 2;
    public static final int NUMBER_FIELD_NUMBER = 1;
    /**
     * Created lazily by the GET_PARSER case; volatile so a thread that sees a non-null reference
     * also sees the fully built parser.
     */
    public static volatile MessageParser<ProtoField> PARSER = null;
    public static final int REPEATED_FIELD_NUMBER = 6;
    public static final int RESERVED_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 3;
    /**
     * Presence bits: 1 number, 2 fullName, 4 type, 8 reserved, 16 repeated. Setters OR their bit
     * in and clears AND with its complement, so the other fields' bits stay intact.
     */
    public int bitField0_;
    public int number_;
    public boolean repeated_;
    public boolean reserved_;
    public String fullName_ = "";
    public String type_ = "";

    static {
        ProtoField defaultInstance = new ProtoField();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoField.class, defaultInstance);
    }

    @Override // app.ui.SessionInfoOrBuilder
    public boolean hasNumber() {
        // Presence is kept apart from the value: after setNumber(0) this returns true although
        // getNumber() still equals the unset default 0.
        return (this.bitField0_ & 1) != 0;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public int getNumber() {
        return this.number_;
    }

    private void setNumber(int value) {
        this.bitField0_ |= 1;
        this.number_ = value;
    }

    private void clearNumber() {
        // -2 is ~1 in two's complement, so only the number bit is cleared; for example 0b10011 &
        // -2 gives 0b10010, leaving fullName and repeated marked.
        this.bitField0_ &= -2;
        this.number_ = 0;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public boolean hasFullName() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public String getFullName() {
        return this.fullName_;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public ByteString getFullNameBytes() {
        // Encodes the string to UTF-8 on every call, producing a new ByteString each time.
        return ByteString.copyFromUtf8(this.fullName_);
    }

    private void setFullName(String value) {
        // Throws NullPointerException for a null value before anything changes, so a null can
        // never mark the field present.
        value.getClass();
        this.bitField0_ |= 2;
        this.fullName_ = value;
    }

    private void clearFullName() {
        this.bitField0_ &= -3;
        // Resets to the default instance's value rather than a literal, so a cleared field reads
        // the same as one never set.
        this.fullName_ = getDefaultInstance().getFullName();
    }

    private void setFullNameBytes(ByteString value) {
        // Unlike setFullName there is no explicit null check, but a null value fails in
        // toStringUtf8 before the field or the bit is touched, leaving the message unchanged.
        this.fullName_ = value.toStringUtf8();
        this.bitField0_ |= 2;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public boolean hasType() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public String getType() {
        return this.type_;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(this.type_);
    }

    private void setType(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.type_ = value;
    }

    private void clearType() {
        // -5 is ~4, clearing just the type bit.
        this.bitField0_ &= -5;
        this.type_ = getDefaultInstance().getType();
    }

    private void setTypeBytes(ByteString value) {
        this.type_ = value.toStringUtf8();
        this.bitField0_ |= 4;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public boolean hasReserved() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public boolean getReserved() {
        return this.reserved_;
    }

    private void setReserved(boolean value) {
        this.bitField0_ |= 8;
        this.reserved_ = value;
    }

    private void clearReserved() {
        // -9 is ~8, clearing just the reserved bit.
        this.bitField0_ &= -9;
        this.reserved_ = false;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public boolean hasRepeated() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override // app.ui.SessionInfoOrBuilder
    public boolean getRepeated() {
        return this.repeated_;
    }

    private void setRepeated(boolean value) {
        this.bitField0_ |= 16;
        this.repeated_ = value;
    }

    private void clearRepeated() {
        // -17 is ~16, clearing just the repeated bit.
        this.bitField0_ &= -17;
        this.repeated_ = false;
    }

    // Static entry points to the private mutators above.
    public static void accessSetNumber(ProtoField message, int value) {
        message.setNumber(value);
    }

    public static void accessClearNumber(ProtoField message) {
        message.clearNumber();
    }

    public static void accessSetFullName(ProtoField message, String value) {
        message.setFullName(value);
    }

    public static void accessClearFullName(ProtoField message) {
        message.clearFullName();
    }

    /**
     * Delegates to setFullNameBytes, so it decodes the bytes as UTF-8 and sets the same presence
     * bit as accessSetFullName.
     */
    public static void accessSetFullNameBytes(ProtoField message, ByteString value) {
        message.setFullNameBytes(value);
    }

    public static void accessSetType(ProtoField message, String value) {
        message.setType(value);
    }

    public static void accessClearType(ProtoField message) {
        message.clearType();
    }

    public static void accessSetTypeBytes(ProtoField message, ByteString value) {
        message.setTypeBytes(value);
    }

    public static void accessSetReserved(ProtoField message, boolean value) {
        message.setReserved(value);
    }

    public static void accessClearReserved(ProtoField message) {
        message.clearReserved();
    }

    public static void accessSetRepeated(ProtoField message, boolean value) {
        message.setRepeated(value);
    }

    public static void accessClearRepeated(ProtoField message) {
        message.clearRepeated();
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessage as the prototype and
     * returns a ProtoField whatever the input form; decode failures surface as DecodeException2.
     */
    public static ProtoField parseFrom(ByteBuffer data) throws DecodeException2 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtoField parseFrom(ByteBuffer data, ExtensionRegistry extensionRegistry) throws DecodeException2 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoField parseFrom(ByteString data) throws DecodeException2 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtoField parseFrom(ByteString data, ExtensionRegistry extensionRegistry) throws DecodeException2 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoField parseFrom(byte[] data) throws DecodeException2 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProtoField parseFrom(byte[] data, ExtensionRegistry extensionRegistry) throws DecodeException2 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoField parseFrom(InputStream input) throws DecodeException2 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtoField parseFrom(InputStream input, ExtensionRegistry extensionRegistry) throws DecodeException2 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Same prototype, but routed through GeneratedMessage.parseDelimitedFrom instead of parseFrom.
     */
    public static ProtoField parseDelimitedFrom(InputStream input) throws DecodeException2 {
        return GeneratedMessage.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtoField parseDelimitedFrom(InputStream input, ExtensionRegistry extensionRegistry) throws DecodeException2 {
        return GeneratedMessage.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProtoField parseFrom(ByteStringCodedInput input) throws DecodeException2 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProtoField parseFrom(ByteStringCodedInput input, ExtensionRegistry extensionRegistry) throws DecodeException2 {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageBuilder8 newBuilder() {
        // Asks the default instance for a builder and casts it to MessageBuilder8; the overload
        // below also hands a prototype to createBuilder.
        return (MessageBuilder8) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageBuilder8 newBuilder(ProtoField prototype) {
        return (MessageBuilder8) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // app.ui.GeneratedMessage
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProtoField();
            case NEW_BUILDER:
                return new MessageBuilder8(null);
            // Six objects come from three inline loops and three decoder calls, each seeded with
            // keys that XOR a next() value with a constant; the info string is produced the same
            // way, and both go with DEFAULT_INSTANCE to newMessageInfo.
            case BUILD_MESSAGE_INFO: {
                // The message info string and its objects are decoded at runtime.
                short firstBase = (short) (KeyStream.next() ^ 0xffffed5a);
                short firstStep = (short) (KeyStream.next() ^ 0xffffb283);
                // The array is sized by the source string's length, while firstLength counts the
                // entries actually written, so the String below is built from only the first
                // firstLength entries.
                int[] firstChars = new int["".length()];
                CodePointIterator firstIterator = new CodePointIterator("");
                int firstLength = 0;
                while (firstIterator.hasNext()) {
                    int codePoint = firstIterator.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Precedence groups this as KEYS[i % KEYS.length] ^ (i * firstStep +
                    // firstBase); the modulo makes the key table repeat, so index KEYS.length
                    // reuses entry 0.
                    firstChars[firstLength] = codec.fromOrdinal(codec.toOrdinal(codePoint)
                            - (KeyTable.KEYS[firstLength % KeyTable.KEYS.length] ^ firstLength * firstStep + firstBase));
                    firstLength++;
                }
                String firstObject = new String(firstChars, 0, firstLength);
                String secondObject = StringDecoder.decodeSingleKey("", (short) (KeyMask.next() ^ 0xffff85ee));
                short thirdBase = (short) (KeyStream.next() ^ 0xffffdb10);
                short thirdStep = (short) (KeyStream.next() ^ 0xffffc4e4);
                int[] thirdChars = new int["".length()];
                CodePointIterator thirdIterator = new CodePointIterator("");
                int thirdLength = 0;
                while (thirdIterator.hasNext()) {
                    int codePoint = thirdIterator.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Here the index term is (i * thirdStep) ^ thirdBase, and it is added to the
                    // ordinal rather than subtracted.
                    thirdChars[thirdLength] = codec.fromOrdinal((thirdLength * thirdStep ^ thirdBase) + codec.toOrdinal(codePoint));
                    thirdLength++;
                }
                String thirdObject = new String(thirdChars, 0, thirdLength);
                String fourthObject = StringDecoder.decodeKeyPair("", (short) (KeyOffset.next() ^ 0x3b3d),
                        (short) (KeyOffset.next() ^ 0x3bdc));
                String fifthObject = SingleKeyDecoder.decode("", (short) (SlotStore.next() ^ 0x3402));
                short sixthKey = (short) (KeyShift.next() ^ 0xf43);
                int[] sixthChars = new int["".length()];
                CodePointIterator sixthIterator = new CodePointIterator("");
                int sixthLength = 0;
                while (sixthIterator.hasNext()) {
                    int codePoint = sixthIterator.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts 3 * sixthKey + i, so each position shifts by one more than the
                    // last; at index 2 the offset is 3 * sixthKey + 2.
                    sixthChars[sixthLength] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (sixthKey + sixthKey + sixthKey + sixthLength));
                    sixthLength++;
                }
                Object[] objects = {firstObject, secondObject, thirdObject, fourthObject, fifthObject,
                        new String(sixthChars, 0, sixthLength)};
                String info = KeyPairDecoder.decode("",
                        (short) (KeyTweak.next() ^ 0xffffc2f4),
                        (short) (KeyTweak.next() ^ 0xffffd4d3));
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile field is read once into a local, then
                // rechecked under the class lock, so racing threads publish a single DefaultParser
                // and each returns that one.
                MessageParser<ProtoField> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoField.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so the matching SET request has
                // nothing to store and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MessageParser<ProtoField> parser() {
        // Fetches the parser through the default instance's getParserForType; getDefaultInstance
        // and defaultInstance below both return the same DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProtoField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoField defaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
