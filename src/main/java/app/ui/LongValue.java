/*
 * Message type with one long field, number 1, kept in value_. A single DEFAULT_INSTANCE, created
 * and registered with MessageBase during class initialization, is the prototype for every parse
 * and builder call. The parseFrom and readFrom overloads delegate to the matching MessageBase
 * routine and report failures as ConfigException4. dynamicMethod is the hook MessageBase uses to
 * create instances and builders, fetch the default instance, and get a lazily created shared
 * parser.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LongValue extends
    MessageBase<LongValue, LongPropertyBuilder> implements
    ValueOrBuilder {

  public static final int VALUE_FIELD_NUMBER = 1;
  public long value_;
  /**
   * Sets the value.
   *
   * @param value The value to set
   */
  public static void setValue(app.ui.LongValue instance, long value) {
    // The static setter changes the given instance in place, so a message already handed out can
    // still change afterwards.
    instance.setValueField(value);
  }
  private void setValueField(long value) {
    value_ = value;
  }
  /**
   * Clears the value.
   */
  public static void clearValue(app.ui.LongValue instance) {
    instance.clearValueField();
  }
  private void clearValueField() {
    // Clearing writes 0L, the same value a new instance starts with, so getValue cannot tell a
    // cleared value from one never set.
    value_ = 0L;
  }
  /**
   * Returns the value.
   *
   * @return The value.
   */
  @Override
  public long getValue() {
    return value_;
  }

  public static app.ui.LongValue parseFrom(ByteBuffer data)
      throws ConfigException4 {
    // Each overload passes DEFAULT_INSTANCE as the prototype, and the overloads that take a
    // registry forward it unchanged.
    return MessageBase
        .parseFromByteBuffer(DEFAULT_INSTANCE, data);
  }
  public static app.ui.LongValue parseFrom(
      ByteBuffer data,
      ExtensionTable extensionRegistry)
      throws ConfigException4 {
    return MessageBase
        .parseFromByteBufferRegistry(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static app.ui.LongValue parseFrom(
      InputStream input)
      throws ConfigException4 {
    return MessageBase
        .parseFromStream(DEFAULT_INSTANCE, input);
  }
  public static app.ui.LongValue parseFrom(
      InputStream input,
      ExtensionTable extensionRegistry)
      throws ConfigException4 {
    return MessageBase
        .parseFromStreamRegistry(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static app.ui.LongValue readFrom(
      InputStream input)
      throws ConfigException4 {
    // These go through MessageBase's readFromStream routines instead of the parseFromStream ones
    // used by the InputStream parseFrom overloads.
    return MessageBase
        .readFromStream(DEFAULT_INSTANCE, input);
  }
  public static app.ui.LongValue readFrom(
      InputStream input,
      ExtensionTable extensionRegistry)
      throws ConfigException4 {
    return MessageBase
        .readFromStreamRegistry(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static app.ui.LongValue parseFrom(
      ByteSequence data)
      throws ConfigException4 {
    return MessageBase
        .parseFromSequence(DEFAULT_INSTANCE, data);
  }
  public static app.ui.LongValue parseFrom(
      ByteSequence data,
      ExtensionTable extensionRegistry)
      throws ConfigException4 {
    return MessageBase
        .parseFromSequenceRegistry(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static app.ui.LongValue parseFrom(
      byte[] data)
      throws ConfigException4 {
    return MessageBase
        .parseFromBytes(DEFAULT_INSTANCE, data);
  }
  public static app.ui.LongValue parseFrom(
      byte[] data,
      ExtensionTable extensionRegistry)
      throws ConfigException4 {
    return MessageBase
        .parseFromBytesRegistry(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static app.ui.LongValue parseFrom(
      InputReader input)
      throws ConfigException4 {
    return MessageBase
        .parseFromReader(DEFAULT_INSTANCE, input);
  }
  public static app.ui.LongValue parseFrom(
      InputReader input,
      ExtensionTable extensionRegistry)
      throws ConfigException4 {
    return MessageBase
        .parseFromReaderRegistry(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Creates a new builder.
   */
  public static LongPropertyBuilder newBuilder() { return (LongPropertyBuilder) DEFAULT_INSTANCE.newBuilderForType(); }
  /**
   * Creates a new builder from the given message.
   */
  public static LongPropertyBuilder newBuilder(app.ui.LongValue prototype) {
    return (LongPropertyBuilder) DEFAULT_INSTANCE.newBuilderForType(prototype);
  }

  public static final app.ui.LongValue DEFAULT_INSTANCE;
  static {
    // Registration runs once during class initialization, before any static method can use
    // DEFAULT_INSTANCE, so parse and builder calls always see a non-null prototype.
    DEFAULT_INSTANCE = new LongValue();
    MessageBase.registerDefaultInstance(
      LongValue.class, DEFAULT_INSTANCE);
  }

  public static app.ui.LongValue create(
      long value) {
    return newBuilder()
        .setValue(value)
        .build();
  }
  /**
   * Returns the default instance of this class.
   */
  public static app.ui.LongValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static app.ui.LongValue getDefaultInstanceAlt() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      MessageMethod method,
      Object arg0, Object arg1) {
    // arg0 and arg1 are not read in any case shown here, and any method without a case throws
    // UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LongValue();
      }
      case NEW_BUILDER: {
        return new LongPropertyBuilder(null);
      }
      case BUILD_MESSAGE_INFO: {
          // The object array and info string are built fresh on each call from keyed routines.
          // They are passed, together with the default instance, to MessageBase.newMessageInfo.
          Object[] objects = {TextDecoder.decodeText("",
                  (short) (SeedSource.nextShort() ^ 0xffffb8a3)),};
          short key = (short) (Seeds.nextShort() ^ 0xffffae21);
          short step = (short) (Seeds.nextShort() ^ 0xffffdbdd);
          int[] codes = new int["".length()];
          CharCursor cursor = new CharCursor("");
          int length = 0;
          while (cursor.hasMore()) {
            int code = cursor.nextCode();
            CharCodec codec = CharCodec.of(code);
            codes[length] = codec.encode((length * step ^ key) + codec.decode(code));
            length++;
          }
          String info = new String(codes, 0, length);
          return MessageBase.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation: the volatile PARSER is read once into a local, then
        // checked again under the class lock. As a result, concurrent first calls end up sharing
        // one DefaultParser.
        MessageParser<app.ui.LongValue> parser = PARSER;
        if (parser == null) {
          synchronized (app.ui.LongValue.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // 1 is returned unconditionally, so every LongValue reports itself as initialized, and the
        // matching setter case stores nothing and returns null.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Stays null until the first GET_PARSER request; after that it is never cleared.
   */
  public static volatile MessageParser<app.ui.LongValue> PARSER;

  public static MessageParser<app.ui.LongValue> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
