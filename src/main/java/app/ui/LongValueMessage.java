/*
 * A message type that holds one long value under field number 1. A single shared default instance
 * is registered with GeneratedMessage when the class loads, and it acts as the prototype for
 * builders and parsing. Every static parse method passes DEFAULT_INSTANCE to the inherited
 * overload of the same name. of(count) goes through the builder and buildPartial. dynamicMethod
 * answers the message runtime's requests for new instances, builders, the default instance, schema
 * info and a parser created on first use.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LongValueMessage extends GeneratedMessage<
                LongValueMessage, ValueBuilder> implements ValueSource8 {
   /**
    * Written only inside the class lock in the GET_PARSER branch. It is volatile so that a thread
    * reading it as non-null outside the lock also sees a fully built parser.
    */
   public static volatile Parser<LongValueMessage> PARSER;
   public static final int VALUE_FIELD_NUMBER = 1;
   /**
    * The prototype that newBuilder, parser() and every parse method pass along.
    */
   public static final LongValueMessage DEFAULT_INSTANCE = new LongValueMessage();
   /**
    * 0 when unset; resetValue also restores 0, and getValue returns whatever is stored here.
    */
   public long value_;

    private void assignValue(long v) {
        this.value_ = v;
    }

    private void resetValue() {
        this.value_ = 0L;
    }

    /**
     * Static entry to the private assignValue; it writes straight into the given message.
     */
    public static void setValueField( LongValueMessage message,  long value) {
      message.assignValue(value);
   }
      public static void clearValue(
            LongValueMessage instance) {
        instance.resetValue();
    }
    /**
     * Example: of(5) returns a message whose getValue() is 5. buildPartial skips the
     * initialization check.
     */
    public static LongValueMessage of(long count) {
        return newBuilder().setValue(count)
                .buildPartial();
    }
    @Override
    public long getValue() {
        return value_;
    }

    // Answers the message runtime's requests for instances, builders, schema and parser.
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Builds message info from the default instance, one descriptor string and a
            // one-element field table, which fits the single value_ field.
            case NEW_MUTABLE_INSTANCE: {
                Object[] fields = {StringCrypt.decrypt("", (short) (SeedSource.next() ^ 0xffffe3cf))};
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        ProcessUtils.decodeString("",
                                (short) (KeySource.next() ^ 0xffffb015)),
                        fields);
            }
            // Each call returns a new instance with value_ at 0.
            case NEW_INSTANCE:
                return new LongValueMessage();
            case NEW_BUILDER:
                return new ValueBuilder(null);
            case GET_DEFAULT:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily creates the shared parser with double-checked locking.
                Parser<LongValueMessage> parser = PARSER;
                // The second read of PARSER inside the lock keeps two threads that both saw null
                // from each creating and publishing a parser.
                if (parser == null) {
                    synchronized (LongValueMessage.class) {
                        Parser<LongValueMessage> parser2 = PARSER;
                        parser = parser2;
                        if (parser2 == null) {
                            DefaultParser<LongValueMessage> newParser = new DefaultParser<>(DEFAULT_INSTANCE);
                            parser = newParser;
                            PARSER = newParser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // The value 1 is returned unconditionally, so the memoized check always reads as
                // initialized.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, because the value reported above never changes.
                return null;
            default:
                // Any other request kind throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }

    public static ValueBuilder newBuilder() {
        // The cast matches the NEW_BUILDER branch above, which returns a ValueBuilder.
        return (ValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LongValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static LongValueMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The optional registry in the overload below is passed through unchanged; this version
     * supplies none.
     */
    public static LongValueMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LongValueMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LongValueMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LongValueMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static LongValueMessage parseFrom(InputStream inputStream, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * Obtained through the default instance, not built anew per call.
     */
    public static Parser<LongValueMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static LongValueMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LongValueMessage parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static LongValueMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static LongValueMessage parseFrom(byte[] bytes, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static LongValueMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LongValueMessage parseFrom(
            CodedInput codedInputStream)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static LongValueMessage parseFrom(
            CodedInput codedInputStream,
            ExtensionRegistry extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    /**
     * Starts a builder from an existing message instead of the empty default.
     */
    public static ValueBuilder newBuilder(LongValueMessage longValueMessage) {
        return (ValueBuilder) DEFAULT_INSTANCE.createBuilder(longValueMessage);
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is registered here, once per class load.
        GeneratedMessage.registerDefaultInstance(LongValueMessage.class, DEFAULT_INSTANCE);
    }
}
