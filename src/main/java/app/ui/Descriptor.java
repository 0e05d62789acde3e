/*
 * Immutable list-item description holding an origin item, its item list, a label, a level, an
 * index and a range of options. Equality compares against any ListItemSpec through its getters,
 * and hashCode mixes the same six fields in the same order, so two descriptors with equal fields
 * compare and hash alike. toString appends each field value between separators that are computed
 * at call time.
 */
package app.ui;

import java.util.List;

public final class Descriptor extends ListItemSpec {

  public final app.ui.Item origin;

  public final java.util.List<app.ui.Item> items;

  public final java.lang.String label;

  public final int level;

  public final int index;

  public final app.ui.DynamicRange options;

  /** The last parameter is not used; it only tells this constructor apart. */
  public Descriptor(
      app.ui.Item origin,
      List items,
      java.lang.String label,
      int level,
      int index,
      app.ui.DynamicRange options,
      app.ui.CreationToken token) {
    // The token is dropped; the call delegates to the six-argument constructor, so both
    // constructors produce identical objects.
    this(origin, items, label, level, index, options);
  }

  public Descriptor(
      app.ui.Item origin,
      java.util.List<app.ui.Item> items,
      java.lang.String label,
      int level,
      int index,
      app.ui.DynamicRange options) {
    // Values are stored as given, with no null checks and no copying of the list, so later changes
    // to the caller's list change this object's equality and hash. equals and hashCode call
    // methods on origin, items and options, so a null in any of them throws NullPointerException
    // there; only label is allowed to be null.
    this.origin = origin;
    this.items = items;
    this.label = label;
    this.level = level;
    this.index = index;
    this.options = options;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ListItemSpec subclass with equal getter values counts as equal, not just another
    // Descriptor; label is compared null-safely, and the other fields call equals on this object's
    // values.
    if (o instanceof app.ui.ListItemSpec) {
      app.ui.ListItemSpec that = (app.ui.ListItemSpec) o;
      return this.origin.equals(that.getOrigin())
          && this.items.equals(that.getItems())
          && (this.label == null ? that.getLabel() == null : this.label.equals(that.getLabel()))
          && this.level == that.getLevel()
          && this.index == that.getIndex()
          && this.options.equals(that.getOptions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies by 1000003 and then XORs in that field's hash, with a
    // null label adding 0 and arithmetic wrapping on overflow. For example, 1 * 1000003 = 1000003,
    // and an origin hash of 5 gives 1000003 ^ 5 = 1000006 before the next multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= origin.hashCode();
    h$ *= 1000003;
    h$ ^= items.hashCode();
    h$ *= 1000003;
    h$ ^= (label == null) ? 0 : label.hashCode();
    h$ *= 1000003;
    h$ ^= level;
    h$ *= 1000003;
    h$ ^= index;
    h$ *= 1000003;
    h$ ^= options.hashCode();
    return h$;
  }

  @Override
  public java.lang.String toString() {
    // Fields are appended in declaration order: origin, items, label, level, index, options. Each
    // separator and the closing suffix is built from a keyed routine that runs fresh on every
    // call.
    StringBuilder builder = new StringBuilder(RuntimeChecks.decodeText("",
            (short) (Seeds.nextShort() ^ 0xffffa7c7)))
        .append(origin);
    short itemsKey = (short) (SeedSource.nextShort() ^ 0xffffc1b3);
    int[] itemsCodes = new int["".length()];
    CharCursor itemsCursor = new CharCursor("");
    int itemsLength = 0;
    while (itemsCursor.hasMore()) {
      int code = itemsCursor.nextCode();
      CharCodec codec = CharCodec.of(code);
      itemsCodes[itemsLength] = codec.encode(codec.decode(code)
          - (StringCrypt.keyTable[itemsLength % StringCrypt.keyTable.length] ^ itemsKey + itemsLength));
      itemsLength++;
    }
    builder.append(new java.lang.String(itemsCodes, 0, itemsLength))
        .append(items)
        .append(CacheUtils.decodeWithOffset("", (short) (PcgRandom.nextShort() ^ 0xfffffea7),
            (short) (PcgRandom.nextShort() ^ 0xffffd668)))
        .append(label)
        .append(ZipEntryVerifier.decryptRange("", (short) (PcgRandom.nextShort() ^ 0xffffb43d),
            (short) (PcgRandom.nextShort() ^ 0xffffd05b)))
        .append(level)
        .append(StringCrypt.decode("", (short) (RandomSource2.nextShort() ^ 0x3403)))
        .append(index);
    short optionsKey = (short) (SeedGenerator.nextShort() ^ 0xffffcc01);
    int[] optionsCodes = new int["".length()];
    CharCursor optionsCursor = new CharCursor("");
    int optionsLength = 0;
    while (optionsCursor.hasMore()) {
      int code = optionsCursor.nextCode();
      CharCodec codec = CharCodec.of(code);
      optionsCodes[optionsLength] = codec.encode(codec.decode(code) - (optionsKey ^ optionsLength));
      optionsLength++;
    }
    builder.append(new java.lang.String(optionsCodes, 0, optionsLength))
        .append(options);
    short suffixKey = (short) (SeedSource.nextShort() ^ 0xffffd760);
    int[] suffixCodes = new int["".length()];
    CharCursor suffixCursor = new CharCursor("");
    int suffixLength = 0;
    while (suffixCursor.hasMore()) {
      int code = suffixCursor.nextCode();
      CharCodec codec = CharCodec.of(code);
      suffixCodes[suffixLength] = codec.encode(suffixKey + suffixKey + suffixLength + codec.decode(code));
      suffixLength++;
    }
    return builder.append(new java.lang.String(suffixCodes, 0, suffixLength)).toString();
  }

  @Override
  public app.ui.Item getOrigin() {
    return origin;
  }

  @Override
  public java.lang.String getLabel() {
    return label;
  }

  @Override
  public app.ui.DynamicRange getOptions() {
    return options;
  }

  @Override
  public int getLevel() {
    return level;
  }

  @Override
  public int getIndex() {
    return index;
  }

  @Override
  public java.util.List<app.ui.Item> getItems() {
    return items;
  }
}
