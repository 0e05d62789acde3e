/*
 * A message type whose only field, number 1, is a map from String keys to MapValue entries.
 * Readers go through fieldsInternal, and writers go through ensureMutableFields, which copies the
 * map on first write. The static parse methods all hand DEFAULT_INSTANCE and the input to
 * GeneratedMessage, which does the actual decoding. The runtime calls dispatch to get the default
 * instance, new instances, builders and the parser. The static initializer creates and registers
 * DEFAULT_INSTANCE, and the parser is created lazily the first time it is asked for.
 */
package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class FieldMessage extends
    GeneratedMessage<FieldMessage, MapBuilder2> implements
    EntryRegistry2 {

  /**
   * New messages share the empty map, so creating one allocates no map until the first write.
   */
  public FieldMessage() {
    fields_ = FieldMap.emptyMap();
  }
  public static final int FIELDS_FIELD_NUMBER = 1;
  public FieldMap<String, MapValue> fields_;
  private FieldMap<String, MapValue> fieldsInternal() {
    return fields_;
  }

  /**
   * Copy-on-write: the copy is made only while the current map is not mutable, so repeated calls
   * return the same map and the shared empty map is never written to.
   */
  private FieldMap<String, MapValue> ensureMutableFields() {
    if (!fields_.isMutable()) {
      fields_ = fields_.mutableCopy();
    }
    return fields_;
  }

  @Override
  public int getEntryCount() {
    return fieldsInternal().size();
  }
  @Override
  public boolean containsEntry(
      String key) {
    // Throws NullPointerException on a null key before any lookup.
    key.getClass();
    return fieldsInternal().containsKey(key);
  }

  @Override
  public MapValue getEntryOrDefault(
      String key,
      MapValue defaultValue) {
    key.getClass();
    FieldMap<String, MapValue> map =
        fieldsInternal();
    // Presence is tested with containsKey, so defaultValue is returned only when the key is
    // absent.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }

  @Override
  public MapValue getEntryOrThrow(
      String key) {
    key.getClass();
    FieldMap<String, MapValue> map =
        fieldsInternal();
    // An absent key throws IllegalArgumentException with no message rather than returning null.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Every parse variant passes DEFAULT_INSTANCE as the prototype; the registry forms also forward
   * the extension registry, and failures surface as ConfigException4.
   */
  public static FieldMessage parseFrom(
      ByteBuffer data)
      throws ConfigException4 {
    return GeneratedMessage.parseFromBuffer(DEFAULT_INSTANCE, data);
  }
  public static FieldMessage parseFrom(
      ByteBuffer data, ExtensionRegistry extensionRegistry)
      throws ConfigException4 {
    return GeneratedMessage.parseFromBufferWithRegistry(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }


  public static FieldMessage parseFrom(InputStream input)
      throws ConfigException4 {
    return GeneratedMessage.parseFromStream(DEFAULT_INSTANCE, input);
  }
  public static FieldMessage parseFrom(
      InputStream input,
      ExtensionRegistry extensionRegistry)
      throws ConfigException4 {
    return GeneratedMessage.parseFromStreamWithRegistry(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }


  public static FieldMessage parseFromByteSource(ByteStringCodedInput input) throws ConfigException4 {
    return GeneratedMessage.parseFromByteSource(DEFAULT_INSTANCE, input);
  }
  public static FieldMessage parseFromByteSource(
      ByteStringCodedInput input,
      ExtensionRegistry extensionRegistry)
      throws ConfigException4 {
    return GeneratedMessage.parseFromByteSourceWithRegistry(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static FieldMessage parseFrom(CodedInput data)
      throws ConfigException4 {
    return GeneratedMessage.parseFromCodedInput(DEFAULT_INSTANCE, data);
  }
  public static FieldMessage parseFrom(
      CodedInput data,
      ExtensionRegistry extensionRegistry)
      throws ConfigException4 {
    return GeneratedMessage.parseFromCodedInputWithRegistry(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static FieldMessage parseFrom(byte[] data)
      throws ConfigException4 {
    return GeneratedMessage.parseFromBytes(DEFAULT_INSTANCE, data);
  }
  public static FieldMessage parseFrom(
      byte[] data,
      ExtensionRegistry extensionRegistry)
      throws ConfigException4 {
    return GeneratedMessage.parseFromBytesWithRegistry(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FieldMessage parseDelimitedFrom(InputStream input)
      throws ConfigException4 {
    return GeneratedMessage.parseDelimitedFromStream(DEFAULT_INSTANCE, input);
  }
  public static FieldMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistry extensionRegistry)
      throws ConfigException4 {
    return GeneratedMessage.parseDelimitedFromStreamWithRegistry(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MapBuilder2 newBuilder() {
    return DEFAULT_INSTANCE.newBuilderForType();
  }
  public static MapBuilder2 newBuilder(FieldMessage prototype) {
    return DEFAULT_INSTANCE.newBuilderForType(prototype);
  }

  public static FieldMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<FieldMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Assigned once in the static initializer and registered with GeneratedMessage under
   * FieldMessage.class; the parse methods and dispatch read it, so it must be set before either
   * runs.
   */
  public static final FieldMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new FieldMessage();
    GeneratedMessage.registerDefaultInstance(
      FieldMessage.class, DEFAULT_INSTANCE);
  }
  public static FieldMessage defaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile so that the lazy creation in GET_PARSER publishes the parser to other threads once it
   * is assigned.
   */
  public static volatile Parser<FieldMessage> PARSER;

  /**
   * Returns the parent's mutable map, forcing the copy if needed, so writes through it change the
   * parent directly.
   */
  public static Map fieldMapOf(FieldMessage parent) {
    return parent.mutableFieldMap();
  }

    @Override
    public Map<String, MapValue>
      getEntries() {
    // The read-only view wraps the map as it is now; if a later write replaces fields_ with a
    // mutable copy, a view taken earlier keeps showing the old map.
    return java.util.Collections.unmodifiableMap(
        fieldsInternal());
  }
    @Override
    @Deprecated
    public Map<String, MapValue>
      getEntriesLegacy() {
    return getEntries();
  }

  private Map<String, MapValue> mutableFieldMap() {
    return ensureMutableFields();
  }

    @Override
  public final Object dispatch(
      MethodToInvoke method,
      Object input,
      Object name) {
    // Each supported MethodToInvoke returns from its case; anything else falls through to the
    // exception below.
    switch (method) {
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case BUILD_MESSAGE_INFO: {
        // Builds the objects array from a computed name string and the map's default entry, then
        // passes it with a second computed string to newMessageInfo.
        short key = (short) (SeedGenerator2.nextSeedValue() ^ 0x29f3);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
          int codePoint = reader.nextCodePoint();
          CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
          codePoints[count] = mapper.fromValue(key + key + count + mapper.toValue(codePoint));
          count++;
        }
        Object[] objects = new Object[] {
            new String(codePoints, 0, count),
            FieldsEntryHolder.defaultEntry,
        };
        String nativeObfz = StringDecoder4.decode("",
            (short) (SeedGenerator.nextSeedValue() ^ 0xffffdd41),
            (short) (SeedGenerator.nextSeedValue() ^ 0xffff8133));
        return GeneratedMessage.newMessageInfo(
            DEFAULT_INSTANCE,
            nativeObfz,
            objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new FieldMessage();
      }
      case NEW_BUILDER: {
        // Each NEW_BUILDER request returns a fresh MapBuilder2 constructed with null.
        return new MapBuilder2(null);
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // The message has no required fields, so it always reports itself initialized (1), and
        // setting the memo stores nothing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile field is read once, re-read under the class lock,
        // and a DefaultParser is created only if it is still null, so concurrent callers share one
        // parser.
        Parser<FieldMessage> parser = PARSER;
        if (parser == null) {
          synchronized (FieldMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

}
