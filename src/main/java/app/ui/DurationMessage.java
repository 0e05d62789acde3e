/*
 * Defines a two-field message, a `long` seconds value as field 1 and an `int` nanos value as field
 * 2, built on the generic `MessageBase` machinery. Every static `parseFrom` and
 * `parseDelimitedFrom` overload hands the shared `DEFAULT_INSTANCE` to `MessageBase` as the
 * prototype, so the static initializer must have run before any parse. `MessageBase` then calls
 * back into `dynamicMethod` to create instances and builders, obtain the field layout, or fetch
 * the parser. Field values change only through the private setters, reached from outside through
 * the static `setXxxOf`/`clearXxxOf` wrappers.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DurationMessage extends
        MessageBase<DurationMessage, OptionsBuilder3> implements
        DurationView {

    public static final int SECONDS_FIELD_NUMBER = 1;
    /**
     * Holds field 1 and starts at `0L`, the same value that `clearSeconds` restores, so a cleared
     * field cannot be told apart from one that was never set.
     */
    public long seconds_;

    @Override
    public long getSeconds() {
        return seconds_;
    }

    private void setSeconds(long value) {

        seconds_ = value;
    }

    private void clearSeconds() {

        seconds_ = 0L;
    }

    /**
     * The setters are private, so these static wrappers are the only way code outside this class
     * changes the fields; a null `message` throws `NullPointerException`.
     */
    public static void setSecondsOf(DurationMessage message, long value) {
        message.setSeconds(value);
    }

    public static void clearSecondsOf(DurationMessage message) {
        message.clearSeconds();
    }

    public static final int NANOS_FIELD_NUMBER = 2;
    /**
     * Holds field 2 and starts at 0; no range is enforced, so any `int` can be stored, including
     * negative values.
     */
    public int nanos_;

    @Override
    public int getNanos() {
        return nanos_;
    }

    private void setNanos(int value) {

        nanos_ = value;
    }

    private void clearNanos() {

        nanos_ = 0;
    }

    public static void setNanosOf(DurationMessage message, int value) {
        message.setNanos(value);
    }

    public static void clearNanosOf(DurationMessage message) {
        message.clearNanos();
    }

    /**
     * Each parse overload differs only in its input type and in whether an extension registry is
     * passed; `MessageBase` does the reading and reports failures as `ConfigException4`.
     */
    public static DurationMessage parseFrom(ByteBuffer data)
            throws ConfigException4 {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DurationMessage parseFrom(ByteBuffer data, ExtensionLookup extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OptionsBuilder3 newBuilder() {
        return (OptionsBuilder3) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static OptionsBuilder3 toBuilder(DurationMessage prototype) {
        return (OptionsBuilder3) DEFAULT_INSTANCE
                .newBuilderForType(prototype);
    }

    /**
     * Called by `MessageBase` with an operation code; any operation not handled by a case falls
     * out of the switch and throws `UnsupportedOperationException`.
     */
    @Override
    public final Object dynamicMethod(MessageOperation method,
                                       Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DurationMessage();
            case NEW_BUILDER:
                // The builder is created with a null argument.
                return new OptionsBuilder3(null);
            // Builds two strings by walking a source string code point by code point and shifting
            // each code point's `GlyphMap` value; the output arrays are sized by the source's
            // `char` count, which is never smaller than its code-point count.
            case BUILD_MESSAGE_INFO: {
                // Decode the obfuscated field list and message info.
                short key = (short) (MaskSource.nextValue() ^ 0xffffe13f);
                int[] fieldChars = new int["".length()];
                StringCursor fieldCursor = new StringCursor("");
                int fieldLength = 0;
                while (fieldCursor.hasNext()) {
                    int codePoint = fieldCursor.nextCodePoint();
                    GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
                    // The shift grows by one per position: for the character at index 2, the
                    // `GlyphMap` value is reduced by `3 * key + 2` before being mapped back.
                    fieldChars[fieldLength] = glyphs.fromValue(glyphs.toValue(codePoint) - (key + key + key + fieldLength));
                    fieldLength++;
                }
                // Pairs the field-list string with a second string from `AppInitializer`; together
                // with `info`, these describe the field layout to `newMessageInfo`.
                Object[] objects = {new String(fieldChars, 0, fieldLength),
                        AppInitializer.decodeString(
                                "",
                                (short) (SlotStore.nextValue() ^ 0x9ed),
                                (short) (SlotStore.nextValue() ^ 0x4bf5))};
                short first = (short) (OffsetSource.nextValue() ^ 0xffffa6a3);
                short second = (short) (OffsetSource.nextValue() ^ 0xffffb64b);
                int[] infoChars = new int["".length()];
                StringCursor infoCursor = new StringCursor("");
                int infoLength = 0;
                while (infoCursor.hasNext()) {
                    int codePoint = infoCursor.nextCodePoint();
                    GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
                    // This string uses a different rule: the value is reduced by `first + index`,
                    // and then `second` is added, so at index 0 the net change is `second -
                    // first`.
                    infoChars[infoLength] = glyphs.fromValue(glyphs.toValue(codePoint) - (first + infoLength) + second);
                    infoLength++;
                }
                String info = new String(infoChars, 0, infoLength);
                return MessageBase.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile `PARSER` is read once into a local, and is
                // checked again under the class lock so that concurrent first calls publish a
                // single `DefaultParser`.
                MessageParser<DurationMessage> localParser = PARSER;
                if (localParser == null) {
                    synchronized (DurationMessage.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new DefaultParser<DurationMessage>(DEFAULT_INSTANCE);

                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, and the matching set operation stores
                // nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Both accessors return the same shared instance, created once in the static initializer.
     */
    public static DurationMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DurationMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DurationMessage parseFrom(ByteChunk data)
            throws ConfigException4 {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DurationMessage parseFrom(ByteChunk data, ExtensionLookup extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DurationMessage parseFrom(byte[] data)
            throws ConfigException4 {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DurationMessage parseFrom(byte[] data, ExtensionLookup extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DurationMessage parseFrom(InputStream input)
            throws ConfigException4 {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DurationMessage parseFrom(InputStream input, ExtensionLookup extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DurationMessage parseDelimitedFrom(InputStream input)
            throws ConfigException4 {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DurationMessage parseDelimitedFrom(
            InputStream input, ExtensionLookup extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DurationMessage parseFrom(ByteStringCodedInput input)
            throws ConfigException4 {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DurationMessage parseFrom(ByteStringCodedInput input, ExtensionLookup extensionRegistry)
            throws ConfigException4 {
        return MessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Obtains the parser through the default instance rather than reading `PARSER` directly.
     */
    public static MessageParser<DurationMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final DurationMessage DEFAULT_INSTANCE;

    static {
        // Creates the shared prototype and registers it with `MessageBase` under this class, so
        // that the parse methods and `dynamicMethod` can rely on it.
        DurationMessage localDuration = new DurationMessage();

        DEFAULT_INSTANCE = localDuration;

        MessageBase.registerDefaultInstance(DurationMessage.class, localDuration);
    }

    /**
     * Stays null until the first `GET_PARSER` request creates it lazily.
     */
    public static volatile MessageParser<DurationMessage> PARSER;
}
