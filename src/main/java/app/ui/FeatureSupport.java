/*
 * Protobuf-lite message with four optional fields: three Edition values and a deprecation warning
 * string, each with its presence tracked as one bit in bitField0_. The private setters and clear
 * methods change a value and its bit together, and the static wrappers give the builder access to
 * them. Every parse method hands the input to GeneratedMessageLite with DEFAULT_INSTANCE as the
 * prototype. The runtime drives creation, builders, schema and the shared parser through
 * dynamicMethod.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FeatureSupport extends GeneratedMessageLite<FeatureSupport, FeatureSupportBuilder> implements FeatureSupportOrBuilder {
    public static final FeatureSupport DEFAULT_INSTANCE = new FeatureSupport();
    public static final int DEPRECATION_WARNING_FIELD_NUMBER = 3;
    public static final int EDITION_DEPRECATED_FIELD_NUMBER = 2;
    public static final int EDITION_INTRODUCED_FIELD_NUMBER = 1;
    public static final int EDITION_REMOVED_FIELD_NUMBER = 4;
    public static volatile Parser<FeatureSupport> PARSER;
    /**
     * Presence bits: 1 for edition introduced, 2 for edition deprecated, 4 for the warning, 8 for
     * edition removed. Each is set by its setter, cleared by its clear method and read by its has
     * method.
     */
    public int bitField0_;
    /**
     * The Edition fields keep the raw wire number, so a number that Edition has no constant for is
     * kept here while the getter reports EDITION_UNKNOWN.
     */
    public int editionDeprecated_;
    public int editionIntroduced_;
    public int editionRemoved_;
    public String deprecationWarning_ = "";

    private void clearDeprecationWarning() {
        // -5 is ~4 in two's complement (...11111011), so the AND clears only the warning bit and
        // leaves the other three presence bits as they were.
        this.bitField0_ &= -5;
        // Takes the default instance's value rather than a literal, so a cleared message returns
        // the same warning as an untouched one.
        this.deprecationWarning_ = getDefaultInstance().getDeprecationWarning();
    }

    private void clearEditionDeprecated() {
        // -3 is ~2, so only the deprecated bit is cleared, and the stored number goes back to 0.
        this.bitField0_ &= -3;
        this.editionDeprecated_ = 0;
    }

    private void clearEditionIntroduced() {
        // -2 is ~1, so only the introduced bit is cleared.
        this.bitField0_ &= -2;
        this.editionIntroduced_ = 0;
    }

    private void clearEditionRemoved() {
        // -9 is ~8, so only the removed bit is cleared.
        this.bitField0_ &= -9;
        this.editionRemoved_ = 0;
    }

    public static FeatureSupport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FeatureSupport> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDeprecationWarning(String str) {
        // A null argument throws NullPointerException here, before the bit or the value is
        // changed, so a failed call leaves the message as it was.
        str.getClass();
        this.bitField0_ |= 4;
        this.deprecationWarning_ = str;
    }

    private void setDeprecationWarningBytes(ByteString byteString) {
        // The bytes are decoded as UTF-8 before the bit is set, so an exception from the call
        // leaves the presence bit unchanged.
        this.deprecationWarning_ = byteString.toStringUtf8();
        this.bitField0_ |= 4;
    }

    private void setEditionDeprecated(Edition edition) {
        // Stores the enum's wire number. A null edition throws on getNumber() before the presence
        // bit is set.
        this.editionDeprecated_ = edition.getNumber();
        this.bitField0_ |= 2;
    }

    private void setEditionIntroduced(Edition edition) {
        this.editionIntroduced_ = edition.getNumber();
        this.bitField0_ |= 1;
    }

    private void setEditionRemoved(Edition edition) {
        this.editionRemoved_ = edition.getNumber();
        this.bitField0_ |= 8;
    }

    // Static entry points used by the builder to mutate its instance.
    public static FeatureSupport defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static void clearDeprecationWarning(FeatureSupport message) {
        message.clearDeprecationWarning();
    }

    public static void clearEditionDeprecated(FeatureSupport message) {
        message.clearEditionDeprecated();
    }

    public static void clearEditionIntroduced(FeatureSupport message) {
        message.clearEditionIntroduced();
    }

    public static void clearEditionRemoved(FeatureSupport message) {
        message.clearEditionRemoved();
    }

    public static void setDeprecationWarning(FeatureSupport message, String str) {
        message.setDeprecationWarning(str);
    }

    public static void setDeprecationWarningBytes(FeatureSupport message, ByteString byteString) {
        message.setDeprecationWarningBytes(byteString);
    }

    public static void setEditionDeprecated(FeatureSupport message, Edition edition) {
        message.setEditionDeprecated(edition);
    }

    public static void setEditionIntroduced(FeatureSupport message, Edition edition) {
        message.setEditionIntroduced(edition);
    }

    public static void setEditionRemoved(FeatureSupport message, Edition edition) {
        message.setEditionRemoved(edition);
    }

    @Override
    public String getDeprecationWarning() {
        return this.deprecationWarning_;
    }

    @Override
    public ByteString getDeprecationWarningBytes() {
        // Encodes the string again on every call; the result is not cached.
        return ByteString.copyFromUtf8(this.deprecationWarning_);
    }

    @Override
    public Edition getEditionDeprecated() {
        // forNumber returns null for a number with no matching constant. Mapping that to
        // EDITION_UNKNOWN means this getter never returns null.
        Edition forNumber = Edition.forNumber(this.editionDeprecated_);
        return forNumber == null ? Edition.EDITION_UNKNOWN : forNumber;
    }

    @Override
    public Edition getEditionIntroduced() {
        Edition forNumber = Edition.forNumber(this.editionIntroduced_);
        return forNumber == null ? Edition.EDITION_UNKNOWN : forNumber;
    }

    @Override
    public Edition getEditionRemoved() {
        Edition forNumber = Edition.forNumber(this.editionRemoved_);
        return forNumber == null ? Edition.EDITION_UNKNOWN : forNumber;
    }

    @Override
    public boolean hasDeprecationWarning() {
        // Presence comes only from the bit, not from the value, so setting the warning to the
        // default value still makes this return true.
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public boolean hasEditionDeprecated() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasEditionIntroduced() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasEditionRemoved() {
        return (this.bitField0_ & 8) != 0;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here for the library to look up by class.
        GeneratedMessageLite.registerDefaultInstance(FeatureSupport.class, DEFAULT_INSTANCE);
    }

    public static FeatureSupport parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        // All parse overloads below pass DEFAULT_INSTANCE as the prototype and throw
        // InvalidProtocolBufferException on malformed input.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static FeatureSupport parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static FeatureSupport parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static FeatureSupport parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static FeatureSupport parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        // Reads a varint length prefix first, then parses exactly that many bytes as one message.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FeatureSupport parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FeatureSupport parseFrom(CodedInput codedInput) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
    }

    public static FeatureSupport parseFrom(CodedInput codedInput, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
    }

    public static FeatureSupport parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static FeatureSupport parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FeatureSupport parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static FeatureSupport parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FeatureSupportBuilder newBuilder() {
        // Narrows the generic builder returned by createBuilder to FeatureSupportBuilder.
        return (FeatureSupportBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureSupportBuilder newBuilder(FeatureSupport prototype) {
        // The new builder starts from the prototype's field values.
        return (FeatureSupportBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The lite runtime calls this to ask for instances, builders, schema info, the default
        // instance and the parser.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh instance has all presence bits at 0 and every field at its initial
                // value.
                return new FeatureSupport();
            case NEW_BUILDER:
                return new FeatureSupportBuilder(null);
            case BUILD_MESSAGE_INFO: {
                // Strings are rebuilt from scrambled code points at runtime.
                short firstKey = (short) (PrimarySeed.key() ^ 0xfffff676);
                short secondKey = (short) (PrimarySeed.key() ^ 0xffffeb65);
                int[] firstCodes = new int["".length()];
                CodePointReader firstReader = new CodePointReader("");
                int firstLength = 0;
                while (firstReader.hasNext()) {
                    int codePoint = firstReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    firstCodes[firstLength] = codec.fromValue(codec.toValue(codePoint) - (firstKey + firstLength) - secondKey);
                    firstLength++;
                }
                String firstText = new String(firstCodes, 0, firstLength);
                short thirdKey = (short) (SecondarySeed.key() ^ 0xffff8265);
                int[] secondCodes = new int["".length()];
                CodePointReader secondReader = new CodePointReader("");
                int secondLength = 0;
                while (secondReader.hasNext()) {
                    int codePoint = secondReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    secondCodes[secondLength] = codec.fromValue(thirdKey + secondLength + codec.toValue(codePoint));
                    secondLength++;
                }
                Object[] objects = {firstText, new String(secondCodes, 0, secondLength), Edition.internalGetVerifier(),
                        SingleKeyDecoder.decode("",
                        (short) (PrimarySeed.key() ^ 0xffff8f49)), Edition.internalGetVerifier(),
                        DualKeyDecoder.decode("",
                        (short) (TertiarySeed.key() ^ 0xfffff708), (short) (TertiarySeed.key() ^ 0xffffb635)),
                        PairedKeyDecoder.decode("",
                        (short) (TertiarySeed.key() ^ 0xffffba4e), (short) (TertiarySeed.key() ^ 0xffff8858)),
                        Edition.internalGetVerifier()};
                short lastKey = (short) (PrimarySeed.key() ^ 0xffffc73f);
                int[] lastCodes = new int["".length()];
                CodePointReader lastReader = new CodePointReader("");
                int lastLength = 0;
                while (lastReader.hasNext()) {
                    int codePoint = lastReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    lastCodes[lastLength] = codec.fromValue(codec.toValue(codePoint) - (lastKey + lastLength));
                    lastLength++;
                }
                String lastText = new String(lastCodes, 0, lastLength);
                // Passes the built info string and object table to GeneratedMessageLite, which
                // builds from them the schema the lite runtime uses for this type.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, lastText, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER: the lock is taken only while it
                // is null, and the second read inside the lock makes sure racing threads share a
                // single DefaultParser.
                Parser<FeatureSupport> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureSupport.class) {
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
                // Always reports the message as initialized (1) without checking fields. The SET
                // case ignores its arguments and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other MethodToInvoke value is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
