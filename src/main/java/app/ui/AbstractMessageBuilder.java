package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractMessageBuilder<MessageType extends Internal<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements MessageBuilder {
  @SuppressWarnings("unchecked")
  public static <T> void addAllGeneric(final Iterable<T> values,
                                       final List<? super T> list) {
    if (list instanceof ArrayList && values instanceof Collection) {
      ((ArrayList<?>) list).ensureCapacity(list.size() + ((Collection<?>) values).size());
    }
    // On a null element, the elements added so far are removed again before throwing.
    final int begin = list.size();
    for (final T value : values) {
      if (value == null) {
        final String message = ZipEntryVerifier.decode("", (short) (SeedCounter.nextValue() ^ 0xffffdf0f)) + (list.size() - begin) + ReflectionUtils2.decodeWithOffset("", (short) (SeededRandom.nextValue() ^ 0xffffaaf7), (short) (SeededRandom.nextValue() ^ 0xffffe25f));
        for (int i = list.size() - 1; i >= begin; i--) {
          list.remove(i);
        }

        throw new NullPointerException(message);
      }
      list.add(value);
    }
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static <T> void addAll(final Iterable<T> values, final Collection<? super T> list) {
    addAllChecked(values, (List<? super T>)list);
  }
  @SuppressWarnings("unchecked")
  public static <T> void addAllChecked(final Iterable<T> values,
                                final List<? super T> list) {
    BufferUtils.checkNotNull(values);
    if (values instanceof StringList) {
      final List<?> lazyValues = ((StringList) values).getUnderlyingElements();
      final StringList ptl = (StringList) list;
      final int begin = list.size();
      for (final Object value: lazyValues) {
        if (value == null) {
          final String message = KeyTable.decodeKeyed("", (short) (SeedGenerator2.nextValue() ^ 0x440a)) + (ptl.size() - begin) + StringDecoder.decode("", (short) (SeedSource.nextValue() ^ 0xffffea7f));
          for (int i = ptl.size() - 1; i >= begin; i--) {
            ptl.remove(i);
          }
          throw new NullPointerException(message);
        }
        if (value instanceof ByteString) {
          ptl.addBytes((ByteString) value);
        } else if (value instanceof byte[]) {
          ptl.addBytes(ByteString.copyFrom((byte[]) value));
        } else {
          ptl.add((String) value);
        }
      }
    } else if (values instanceof MarkerInterface) {
      list.addAll((Collection<? extends T>) values);
    } else {
      addAllGeneric(values, list);
    }
  }

  /**
   * Returns a new builder from {@link #newBuilderInstance()}.
   */
  @Override
  public Object clone() { return newBuilderInstance(); }

  @Override
  public abstract BuilderType newBuilderInstance();

  /**
   * Parse {@code input} with an empty extension registry and merge it with the
   * message being built.
   */
  @Override
  public BuilderType mergeFrom(final ByteStringCodedInput input) throws IOException {
    return mergeFrom(input, ExtensionRegistry.getEmptyRegistry());
  }

  /**
   * Parse bytes from a {@link ByteString} and merge them into this
   * message.
   * @throws ConfigException4 The input is malformed.
   * @throws RuntimeException Reading failed with another {@link IOException},
   *         which is available through <code>e.getCause()</code>.
   */
  @Override
  @SuppressWarnings("unchecked")
  public BuilderType mergeFrom(final ByteString data)
      throws RuntimeException {
    try {
      final ByteStringCodedInput input = data.newCodedInput();
      mergeFrom(input);
      input.checkLastTagWas(0);
      return (BuilderType)this;
    } catch (final ConfigException4 e) {
      throw e;
    } catch (final IOException e) {
      throw new RuntimeException(buildMessage(DigestHelper.decodeWithKeys("", (short) (SeedGenerator2.nextValue() ^ 0x4d89), (short) (SeedGenerator2.nextValue() ^ 0x473e))), e);
    }
  }

  /**
   * Parse bytes from a {@link ByteString} and merge them into this
   * message. Exception semantics are same as {@link #mergeFrom(ByteString)}.
   */
  @Override
  @SuppressWarnings("unchecked")
  public BuilderType mergeFrom(final ByteString data,
                               final ExtensionRegistry extensionRegistry)
      throws RuntimeException {
    try {
      final ByteStringCodedInput input = data.newCodedInput();
      mergeFrom(input, extensionRegistry);
      input.checkLastTagWas(0);
      return (BuilderType)this;
    } catch (final ConfigException4 e) {
      throw e;
    } catch (final IOException e) {
      final short base = (short) (SeedSource.nextValue() ^ 0xffffab08);
      final short shift = (short) (SeedSource.nextValue() ^ 0xfffff00e);
      final int[] codes = new int["".length()];
      final StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        final int ch = cursor.next();
        final CodePointMapper mapper = CodePointMapper.of(ch);
        codes[count] = mapper.fromCode(mapper.toCode(ch) - (base + count) - shift);
        count++;
      }
      final String message = buildMessage(new String(codes, 0, count));
      throw new RuntimeException(message, e);
    }
  }

  /**
   * Parse {@code input} as a message and merge it with the message being built.
   */
  @Override
  public abstract BuilderType mergeFrom(ByteStringCodedInput input,
                                        ExtensionRegistry extensionRegistry)
      throws IOException;

  /**
   * Parse bytes from a {@code byte[]}.
   * Exception semantics are same as {@link #mergeFrom(ByteString)}.
   */
  @Override
  public BuilderType mergeFrom(final byte[] data)
      throws RuntimeException {
    return mergeFrom(data, 0, data.length);
  }

  /**
   * Parse {@code data} as a message and merge it with the message being
   * built. Exception semantics are same as {@link #mergeFrom(byte[])}.
   */
  @Override
  @SuppressWarnings("unchecked")
  public BuilderType mergeFrom(final byte[] data, final int off, final int len)
      throws RuntimeException {
    try {
      final ByteStringCodedInput input = ByteStringCodedInput.newInstance(data, off, len);
      mergeFrom(input);
      input.checkLastTagWas(0);
      return (BuilderType)this;
    } catch (final ConfigException4 e) {
      throw e;
    } catch (final IOException e) {
      final short key = (short) (SeededRandom.nextValue() ^ 0xffffdf71);
      final int[] codes = new int["".length()];
      final StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        final int ch = cursor.next();
        final CodePointMapper mapper = CodePointMapper.of(ch);
        codes[count] = mapper.fromCode(mapper.toCode(ch) - (key + key + key + count));
        count++;
      }
      final String message = buildMessage(new String(codes, 0, count));
      throw new RuntimeException(message, e);
    }
  }

  /** Parse {@code data} and merge it with the message being built. */
  @Override
  public BuilderType mergeFrom(final byte[] data, final ExtensionRegistry extensionRegistry)
      throws RuntimeException {
    return mergeFrom(data, 0, data.length, extensionRegistry);
  }

  /**
   * Parse {@code data} as a message and merge it with the message being
   * built. Exception semantics are same as {@link #mergeFrom(byte[])}.
   */
  @Override
  @SuppressWarnings("unchecked")
  public BuilderType mergeFrom(final byte[] data, final int off, final int len,
                               final ExtensionRegistry extensionRegistry)
      throws RuntimeException {
    try {
      final ByteStringCodedInput input = ByteStringCodedInput.newInstance(data, off, len);
      mergeFrom(input, extensionRegistry);
      input.checkLastTagWas(0);
      return (BuilderType)this;
    } catch (final ConfigException4 e) {
      throw e;
    } catch (final IOException e) {
      final short mask = (short) (SeededRandom.nextValue() ^ 0xffffeab0);
      final short factor = (short) (SeededRandom.nextValue() ^ 0xffffc831);
      final int[] codes = new int["".length()];
      final StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        final int ch = cursor.next();
        final CodePointMapper mapper = CodePointMapper.of(ch);
        codes[count] = mapper.fromCode(mapper.toCode(ch) - (count * factor ^ mask));
        count++;
      }
      final String message = buildMessage(new String(codes, 0, count));
      throw new RuntimeException(message, e);
    }
  }

  /**
   * Parse a message from {@code input} and merge it with the message being
   * built.
   */
  @Override
  @SuppressWarnings("unchecked")
  public BuilderType mergeFrom(final InputStream input) throws IOException {
    final ByteStringCodedInput codedInput = ByteStringCodedInput.newInstance(input);
    mergeFrom(codedInput);
    codedInput.checkLastTagWas(0);
    return (BuilderType)this;
  }

  /** Parse {@code input} and merge it with the message being built. */
  @Override
  @SuppressWarnings("unchecked")
  public BuilderType mergeFrom(final InputStream input, final ExtensionRegistry extensionRegistry)
      throws IOException {
    final ByteStringCodedInput codedInput = ByteStringCodedInput.newInstance(input);
    mergeFrom(codedInput, extensionRegistry);
    codedInput.checkLastTagWas(0);
    return (BuilderType)this;
  }

  /**
   * Reads a varint length prefix from {@code input} and merges that many bytes
   * into the message being built. Returns false if the stream is already at its end.
   */
  @Override
  public boolean mergeDelimitedFrom(final InputStream input, final ExtensionRegistry extensionRegistry)
      throws IOException {
    final int firstByte = input.read();
    if (firstByte == -1) {
      return false;
    }
    final int size = ByteStringCodedInput.readRawVarint32(firstByte, input);
    InputStream limitedInput =
        new LimitedInputStream2(input, size);
    mergeFrom(limitedInput, extensionRegistry);
    return true;
  }

  /** Implementation of {@link MessageBuilder#mergeDelimitedFrom(InputStream)}. */
  @Override
  public boolean mergeDelimitedFrom(final InputStream input)
      throws IOException {
    return mergeDelimitedFrom(input, ExtensionRegistry.getEmptyRegistry());
  }

  /** Merges {@code other}, which must be of this builder's message type. */
  @Override
  @SuppressWarnings("unchecked")
  public BuilderType mergeFrom(final ProtoMessage other) {
    if (!getDefaultInstanceForType().getClass().isInstance(other)) {
      throw new IllegalArgumentException(ZipEntryVerifier.decodeText("", (short) (SeedSupplier.nextValue() ^ 0x4334)));
    }
    return internalMergeFrom((MessageType) other);
  }

  public abstract BuilderType internalMergeFrom(MessageType message);

  @Override
  public abstract ProtoMessage getDefaultInstanceForType();

  @Override
  public abstract boolean isInitialized();

  @Override
  public abstract ProtoMessage build();

  @Override
  public abstract ProtoMessage buildPartial();

  @Override
  public abstract MessageBuilder clear();

  /** Wraps the given message in a new {@link MultiMessageException}. */
  public static MultiMessageException newUninitialized(final ProtoMessage message) {
    return new MultiMessageException(message);
  }

  private String buildMessage(final String noun) {
    final String prefix = CacheUtils.decodeString("", (short) (SeededRandom.nextValue() ^ 0xffff9f5a)) + getClass().getName();
    final short offset = (short) (SeedGenerator2.nextValue() ^ 0x564d);
    final short step = (short) (SeedGenerator2.nextValue() ^ 0x4545);
    final int[] codes = new int["".length()];
    final StringCursor cursor = new StringCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      final int ch = cursor.next();
      final CodePointMapper mapper = CodePointMapper.of(ch);
      codes[count] = mapper.fromCode(mapper.toCode(ch) - (KeyTable.keys[count % KeyTable.keys.length] ^ count * step + offset));
      count++;
    }
    final String head = prefix + new String(codes, 0, count) + noun;
    final short suffixKey = (short) (PcgRandom.nextValue() ^ 0xffffefb9);
    final int[] suffixCodes = new int["".length()];
    final StringCursor suffixCursor = new StringCursor("");
    int suffixCount = 0;
    while (suffixCursor.hasNext()) {
      final int ch = suffixCursor.next();
      final CodePointMapper mapper = CodePointMapper.of(ch);
      suffixCodes[suffixCount] = mapper.fromCode(suffixKey + suffixKey + suffixKey + suffixCount + mapper.toCode(ch));
      suffixCount++;
    }
    return head + new String(suffixCodes, 0, suffixCount);
  }
}
