/*
 * Holds a message with two optional fields, a boolean and a Utf8Validation enum kept as its
 * number, and records which fields were set in the presence bits of bitField0_. The
 * GeneratedMessage base drives the class through dynamicMethod to create instances, builders,
 * schema info and a parser. Every static parse and builder method goes through DEFAULT_INSTANCE,
 * which the static initializer creates and registers when the class loads. Static wrappers give
 * other classes in the package access to the private setters and clearers.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FeatureSet extends GeneratedMessage<FeatureSet, FeatureSetBuilder> implements FeatureSetOrBuilder {
    /**
     * Shared empty instance that every parse, builder and parser call in this class uses as its
     * prototype, so it must exist before any of them runs.
     */
    public static final FeatureSet DEFAULT_INSTANCE;
    public static final int LEGACY_CLOSED_ENUM_FIELD_NUMBER = 1;
    /**
     * Created lazily on the first GET_PARSER request; volatile so a parser published inside the
     * lock is seen by threads that read it without locking.
     */
    public static volatile Parser<FeatureSet> PARSER;
    public static final int UTF8_VALIDATION_FIELD_NUMBER = 2;
    /**
     * Presence bits: 1 marks legacyClosedEnum_ as set and 2 marks utf8Validation_ as set, so a
     * field holding false or 0 can still be told apart from an unset one.
     */
    public int bitField0_;
    public boolean legacyClosedEnum_;
    /**
     * Holds the enum's number rather than the constant, so a number with no constant is kept and
     * the getter reports it as UNRECOGNIZED.
     */
    public int utf8Validation_;

    public static void setUtf8ValidationOf(FeatureSet featureSet, Utf8Validation utf8Validation) {
        featureSet.setUtf8Validation(utf8Validation);
    }

    private void setUtf8Validation(Utf8Validation utf8Validation) {
        this.utf8Validation_ = utf8Validation.getNumber();
        this.bitField0_ |= 2;
    }

    private void setLegacyClosedEnum(boolean legacyClosedEnum) {
        this.bitField0_ |= 1;
        this.legacyClosedEnum_ = legacyClosedEnum;
    }

    private void clearLegacyClosedEnum() {
        // -2 is ~1, so only the legacyClosedEnum presence bit is cleared and bit 2 is kept; the
        // value returns to false.
        this.bitField0_ &= -2;
        this.legacyClosedEnum_ = false;
    }

    private void clearUtf8Validation() {
        // -3 is ~2, so only the utf8Validation bit is cleared; for example bitField0_ 3 becomes 1.
        this.bitField0_ &= -3;
        this.utf8Validation_ = 0;
    }

    public static void clearUtf8ValidationOf(FeatureSet featureSet) {
        featureSet.clearUtf8Validation();
    }

    public static void setLegacyClosedEnumOf(FeatureSet featureSet, boolean z) {
        featureSet.setLegacyClosedEnum(z);
    }

    public static void clearLegacyClosedEnumOf(FeatureSet featureSet) {
        featureSet.clearLegacyClosedEnum();
    }

    @Override // app.ui.FeatureSetOrBuilder
    public Utf8Validation getUtf8Validation() {
        // A stored number with no matching constant yields null from forNumber, which is mapped to
        // UNRECOGNIZED so callers never get null.
        Utf8Validation forNumber = Utf8Validation.forNumber(this.utf8Validation_);
        return forNumber == null ? Utf8Validation.UNRECOGNIZED : forNumber;
    }

    @Override // app.ui.FeatureSetOrBuilder
    public boolean hasLegacyClosedEnum() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // app.ui.FeatureSetOrBuilder
    public boolean hasUtf8Validation() {
        return (this.bitField0_ & 2) != 0;
    }

    public static FeatureSet getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single entry point through which the base class asks for a new instance, a builder, schema
     * info, the default instance or the parser; any other request throws
     * UnsupportedOperationException.
     */
    @Override // app.ui.GeneratedMessage
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FeatureSet();
            case NEW_BUILDER:
                return new FeatureSetBuilder(null);
            case BUILD_MESSAGE_INFO:
                Object[] objArr = {StringCrypt.decode("", (short) (RandomSource2.nextValue() ^ 24384)), CryptoUtil.decode("", (short) (Seeds.currentSeed() ^ (-11405))), ZipEntryVerifier.decode("", (short) (RandomSource2.nextValue() ^ 12262)), Utf8Validation.defaultValues()};
                short nextValue = (short) (RandomSource2.nextValue() ^ 10633);
                short nextValue2 = (short) (RandomSource2.nextValue() ^ 27756);
                int[] iArr = new int["".length()];
                StringCursor stringCursor = new StringCursor("");
                int i = 0;
                while (stringCursor.hasNext()) {
                    int next = stringCursor.next();
                    CharDecoder forCodePoint = CharDecoder.forCodePoint(next);
                    iArr[i] = forCodePoint.toChar(nextValue + i + forCodePoint.getShift(next) + nextValue2);
                    // (i & 1) + (i | 1) equals i + 1, so each code point fills the next slot and i
                    // ends as the length passed to the String constructor.
                    i = (i & 1) + (i | 1);
                }
                return newMessageInfo(DEFAULT_INSTANCE, new String(iArr, 0, i), objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Initialization is reported as complete unconditionally, and the matching SET
                // request stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_PARSER:
                // Double-checked locking: the unlocked read serves the common case, and the
                // re-read inside the lock stops two threads from each creating and publishing a
                // parser.
                Parser<FeatureSet> parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureSet.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // app.ui.FeatureSetOrBuilder
    public boolean getLegacyClosedEnum() {
        return this.legacyClosedEnum_;
    }

    static {
        // Runs once at class load, so DEFAULT_INSTANCE is registered with the base class before
        // any static parse or builder method can use it.
        FeatureSet featureSet = new FeatureSet();
        DEFAULT_INSTANCE = featureSet;
        GeneratedMessage.registerDefaultInstance(FeatureSet.class, featureSet);
    }

    /**
     * Each parse overload hands DEFAULT_INSTANCE as the prototype to a GeneratedMessage helper,
     * differing only in input source and whether an ExtensionRegistry is passed; failures surface
     * as ConfigException4.
     */
    public static FeatureSet parseFrom(ByteBuffer byteBuffer) throws ConfigException4 {
        return GeneratedMessage.parseFromBuffer(DEFAULT_INSTANCE, byteBuffer);
    }

    public static FeatureSet parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromBufferExt(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static FeatureSet parseFrom(ByteString byteString) throws ConfigException4 {
        return GeneratedMessage.parseFromCodedStream(DEFAULT_INSTANCE, byteString);
    }

    public static FeatureSet parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromCodedStreamExtBase(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static FeatureSet parseFrom(ByteStringCodedInput byteStringCodedInput) throws ConfigException4 {
        return GeneratedMessage.parseFromReader(DEFAULT_INSTANCE, byteStringCodedInput);
    }

    public static FeatureSet parseFrom(ByteStringCodedInput byteStringCodedInput, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromReaderExt(DEFAULT_INSTANCE, byteStringCodedInput, extensionRegistry);
    }

    public static FeatureSet parseFrom(InputStream inputStream) throws ConfigException4 {
        return GeneratedMessage.parseFromStream(DEFAULT_INSTANCE, inputStream);
    }

    public static FeatureSet parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromStreamExt(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FeatureSet parseDelimitedFrom(InputStream inputStream) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFromStream(DEFAULT_INSTANCE, inputStream);
    }

    public static FeatureSet parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseDelimitedFromStreamExt(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static FeatureSet parseFromBytes(byte[] bArr) throws ConfigException4 {
        return GeneratedMessage.parseFromBytes(DEFAULT_INSTANCE, bArr);
    }

    public static FeatureSet parseFromBytes(byte[] bArr, ExtensionRegistry extensionRegistry) throws ConfigException4 {
        return GeneratedMessage.parseFromBytesExt(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    /**
     * Builders are obtained through DEFAULT_INSTANCE, and the cast relies on its builder type
     * being FeatureSetBuilder.
     */
    public static FeatureSetBuilder newBuilder() {
        return (FeatureSetBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static FeatureSetBuilder newBuilder(FeatureSet featureSet) {
        return (FeatureSetBuilder) DEFAULT_INSTANCE.mergeFrom(featureSet);
    }

    public static FeatureSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FeatureSet> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
