/*
 * A message with a string name (field 1) and an optional RequestOptions value (field 2); bit 0 of
 * bitField0_ records whether the value is set. The public static setNameOf, setValueOf,
 * mergeValueOf and clear helpers are the outside route to the private mutators. Every static parse
 * method hands DEFAULT_INSTANCE to a GeneratedMessage parsing routine. dynamicMethod answers the
 * runtime's requests for new instances, builders, message info, the default instance and a shared,
 * lazily created parser.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NamedValue2 extends GeneratedMessage<NamedValue2, WrappedBuilder> implements NamedMember {
    /**
     * Presence bits: only bit 0 is used, set by setValue and mergeValue and cleared by clearValue.
     */
    public int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    public String name_ = "";
    public static final int VALUE_FIELD_NUMBER = 2;
    public RequestOptions value_;
    public static final NamedValue2 DEFAULT_INSTANCE = new NamedValue2();
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    public static volatile Parser<NamedValue2> PARSER;

    public static void mergeValueOf(NamedValue2 message, RequestOptions requestOptions) {
        message.mergeValue(requestOptions);
    }

    public static void clearValueOf(NamedValue2 message) {
        message.clearValue();
    }

    public static void clearNameOf(NamedValue2 message) {
        message.clearName();
    }

    public static void setNameOf(NamedValue2 message, String str) {
        message.setName(str);
    }

    public static void setNameBytesOf(NamedValue2 message, ByteString byteString) {
        message.setNameBytes(byteString);
    }

    public static void setValueOf(NamedValue2 message, RequestOptions requestOptions) {
        message.setValue(requestOptions);
    }

    public static NamedValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NamedValue2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NamedValue2> parser() {
        // Returns the same lazily created parser that the GET_PARSER case hands out.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static NamedValue2 parseFrom(ByteString byteString) throws ConfigException4 {
        // All parse overloads follow this pattern: DEFAULT_INSTANCE is the prototype, and failures
        // surface as the declared ConfigException4.
        return GeneratedMessage.parseFromByteString(DEFAULT_INSTANCE, byteString);
    }

    public static NamedValue2 parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromByteString(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static NamedValue2 parseFrom(byte[] bytes) throws ConfigException4 {
        return GeneratedMessage.parseFromBytes(DEFAULT_INSTANCE, bytes);
    }

    public static NamedValue2 parseFrom(byte[] bytes, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromBytes(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static NamedValue2 parseFrom(InputStream inputStream) throws ConfigException4 {
        return GeneratedMessage.parseFromStream(DEFAULT_INSTANCE, inputStream);
    }

    public static NamedValue2 parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromStream(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NamedValue2 parseFrom(ByteBuffer byteBuffer) throws ConfigException4 {
        return GeneratedMessage.parseFromBuffer(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NamedValue2 parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromBuffer(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NamedValue2 parseDelimitedFrom(InputStream inputStream) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFromStream(DEFAULT_INSTANCE, inputStream);
    }

    public static NamedValue2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFromStream(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NamedValue2 parseFrom(ByteStringCodedInput byteStringCodedInput) throws ConfigException4 {
        return GeneratedMessage.parseFromCodedInput(DEFAULT_INSTANCE, byteStringCodedInput);
    }

    public static NamedValue2 parseFrom(ByteStringCodedInput byteStringCodedInput, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromCodedInput(DEFAULT_INSTANCE, byteStringCodedInput, extensionRegistry);
    }

    public static WrappedBuilder newBuilder() {
        return (WrappedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static WrappedBuilder newBuilder(NamedValue2 message) {
        return (WrappedBuilder) DEFAULT_INSTANCE.createBuilder(message);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // Each call yields a new empty mutable message, separate from DEFAULT_INSTANCE.
                return new NamedValue2();
            case NEW_BUILDER:
                return new WrappedBuilder(null);
            case BUILD_MESSAGE_INFO: {
                // Each argument is decoded from a masked literal with its own key
                short firstKey = (short) (Seeds.nextValue() ^ 0xffffd53a);
                short firstStep = (short) (Seeds.nextValue() ^ 0xfffff2c4);
                int[] firstChars = new int["".length()];
                StringCursor firstCursor = new StringCursor("");
                int firstLength = 0;
                while (firstCursor.hasNext()) {
                    int codePoint = firstCursor.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    firstChars[firstLength] = mapper.fromOffset(mapper.toOffset(codePoint)
                            - (StringCrypt.keyTable[firstLength % StringCrypt.keyTable.length] ^ firstLength * firstStep + firstKey));
                    firstLength++;
                }
                String first = new String(firstChars, 0, firstLength);
                short secondKey = (short) (SeedStore.nextValue() ^ 0xfffff699);
                int[] secondChars = new int["".length()];
                StringCursor secondCursor = new StringCursor("");
                int secondLength = 0;
                while (secondCursor.hasNext()) {
                    int codePoint = secondCursor.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    secondChars[secondLength] = mapper.fromOffset(secondKey + secondKey + secondKey + secondLength + mapper.toOffset(codePoint));
                    secondLength++;
                }
                String second = new String(secondChars, 0, secondLength);
                short thirdKey = (short) (SeedSource.nextValue() ^ 0xffff9634);
                short thirdStep = (short) (SeedSource.nextValue() ^ 0xffff8308);
                int[] thirdChars = new int["".length()];
                StringCursor thirdCursor = new StringCursor("");
                int thirdLength = 0;
                while (thirdCursor.hasNext()) {
                    int codePoint = thirdCursor.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    thirdChars[thirdLength] = mapper.fromOffset((thirdLength * thirdStep ^ thirdKey) + mapper.toOffset(codePoint));
                    thirdLength++;
                }
                // The three decoded strings go in this order, with the decoded info string, to
                // newMessageInfo, whose result is returned.
                Object[] objects = {first, second, new String(thirdChars, 0, thirdLength)};
                short infoKey = (short) (SlotStore.nextValue() ^ 0x13cd);
                short infoShift = (short) (SlotStore.nextValue() ^ 0x2912);
                int[] infoChars = new int["".length()];
                StringCursor infoCursor = new StringCursor("");
                int infoLength = 0;
                while (infoCursor.hasNext()) {
                    int codePoint = infoCursor.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    infoChars[infoLength] = mapper.fromOffset(mapper.toOffset(codePoint) - (infoKey + infoLength) - infoShift);
                    infoLength++;
                }
                String info = new String(infoChars, 0, infoLength);
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Reads the volatile field once into a local. The second read inside the lock
                // keeps two racing threads from each creating a parser.
                Parser<NamedValue2> parser = PARSER;
                if (parser == null) {
                    synchronized (NamedValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as always initialized, so no required-field check runs; the
                // matching setter case has nothing to store and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any request kind not handled above is rejected.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        // Encodes the stored String on every call; no bytes are cached.
        return ByteString.copyFromUtf8(this.name_);
    }

    private void clearName() {
        // Resets to whatever the shared default instance holds.
        this.name_ = getDefaultInstance().getName();
    }

    private void setName(String str) {
        // getClass() throws NullPointerException for null, so a null name is rejected before the
        // field changes.
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        // Validation runs before the assignment, so if it throws, name_ keeps its old value.
        Internal.checkValidUtf8(byteString);
        this.name_ = byteString.toUtf8String();
    }

    @Override
    public RequestOptions getValue() {
        RequestOptions requestOptions = this.value_;
        // Never returns null: an unset value reads as RequestOptions' default instance.
        return requestOptions == null ? RequestOptions.getDefaultInstance() : requestOptions;
    }

    @Override
    public boolean hasValue() {
        // Presence comes from the bit, not from whether value_ is null; setValue, mergeValue and
        // clearValue keep the two in step.
        return (this.bitField0_ & 1) != 0;
    }

    private void setValue(RequestOptions requestOptions) {
        // The null check comes first, so a rejected call leaves both the field and the bit
        // unchanged.
        requestOptions.getClass();
        this.value_ = requestOptions;
        this.bitField0_ |= 1;
    }

    private void mergeValue(RequestOptions requestOptions) {
        requestOptions.getClass();
        RequestOptions current = this.value_;
        // An unset or default current value is simply replaced. Otherwise the incoming fields are
        // merged over a builder copy of the current value.
        if (current == null || current == RequestOptions.getDefaultInstance()) {
            this.value_ = requestOptions;
        } else {
            this.value_ = RequestOptions.newBuilder(this.value_).mergeFrom(requestOptions).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearValue() {
        this.value_ = null;
        // -2 is ~1 in two's complement, so this clears bit 0 and keeps every other bit.
        this.bitField0_ &= -2;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned here.
        GeneratedMessage.registerDefaultInstance(NamedValue2.class, DEFAULT_INSTANCE);
    }
}
