/*
 * Collects the fields of a list item spec through fluent setters that each return this, then
 * validates them in build. Build checks five fields, appends a text segment for each unset one,
 * and throws IllegalStateException when the combined text is non-empty; otherwise it creates a
 * Descriptor. The reference setters reject null at once with NullPointerException, so a null
 * argument fails at set time rather than in build.
 */
package app.ui;

import java.util.List;

public final class RequestBuilder5 extends BaseBuilder {

  /**
   * Build never checks this field, so it can reach the Descriptor as null.
   */
  public String name;
  public List<Item> items;
  public Item listItem;
  /**
   * Boxed Integer so that null can mean not yet set; build checks it before unboxing.
   */
  public Integer setViewType;
  public Integer setSpanCount;
  public DynamicRange getSpanCount;

  /**
   * Autoboxing turns the int into a non-null Integer, so any call here, even with zero, satisfies
   * the build check.
   */
  @Override
  public BaseBuilder resetZoom(
      final int viewType) {
    this.setViewType = viewType;
    return this;
  }

  @Override
  public ListItemSpec build() {
    // Accumulates text for each missing required field, starting from the listItem check and
    // growing by concatenation.
    String
        missing;
    // When listItem is unset, the segment is built code point by code point from a runtime seed
    // and the index; otherwise the accumulator starts empty.
    if (this.listItem == null) {
      // decode the obfuscated text
      short seed = (short) (SlotStore.next() ^ 0x6edb);
      int[] codePoints = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharCodec codec = CharCodec.of(codePoint);
        codePoints[index] = codec.encode(codec.decode(codePoint)
            - (KeyTable.KEY[index % KeyTable.KEY.length] ^ seed + index));
        index++;
      }
      missing = new String(codePoints, 0, index);
    } else {
      missing = "";
    }
    if (this.items == null) {
      missing =
          StringUtil.concat(missing,
              StringHelper.decrypt("",
                  (short) (SeedGenerator.next() ^ 0xffffab8d),
                  (short) (SeedGenerator.next() ^ 0xffff8080)));
    }
    if (this.setViewType == null) {
      missing =
          StringUtil.concat(missing,
              ZipEntryVerifier.decryptString("",
                  (short) (SeedGenerator.next() ^ 0xffff972a),
                  (short) (SeedGenerator.next() ^ 0xfffff08c)));
    }
    if (this.setSpanCount == null) {
      // decode the obfuscated text
      short seed = (short) (Seeds.next() ^ 0xffff96b6);
      int[] codePoints = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharCodec codec = CharCodec.of(codePoint);
        codePoints[index] = codec.encode(codec.decode(codePoint) - (seed + seed + index));
        index++;
      }
      missing =
          StringUtil.concat(missing, new String(codePoints, 0, index));
    }
    if (this.getSpanCount == null) {
      // decode the obfuscated text
      short seed = (short) (SeedGenerator.next() ^ 0xffff90d5);
      int[] codePoints = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharCodec codec = CharCodec.of(codePoint);
        codePoints[index] = codec.encode(codec.decode(codePoint) - (seed ^ index));
        index++;
      }
      missing =
          StringUtil.concat(missing, new String(codePoints, 0, index));
    }
    // A non-empty accumulator aborts build; the exception message is a fixed prefix followed by
    // the accumulated segments.
    if (!missing.isEmpty()) {
      throw new IllegalStateException(ZipEntryVerifier.decryptString("",
          (short) (SlotStore.next() ^ 0x2b42)).concat(missing));
    }
    // Argument order differs from field order: listItem, items, name, view type, span count,
    // range, then a trailing null.
    return new Descriptor(this.listItem, this.items, this.name, this.setViewType.intValue(), this.setSpanCount.intValue(), this.getSpanCount, null);
  }

  @Override
  public BaseBuilder setName(
      final String name) {
    this.name = name;
    return this;
  }

  @Override
  public BaseBuilder newIntent(
      final List<Item> items) {
    // Rejecting null here means build's items check only catches a list that was never set.
    if (items == null) {
      throw new NullPointerException(StringHelper.decrypt("",
          (short) (PcgRandom.next() ^ 0xffffa4ec)));
    }
    this.items = items;
    return this;
  }

  @Override
  public BaseBuilder willCrash(
      final DynamicRange range) {
    // A null range throws with a message computed from two seeds and the index; a valid one is
    // stored in getSpanCount.
    if (range == null) {
      // decode the obfuscated text
      short seed = (short) (SeedSource.next() ^ 0xffff844b);
      short offset = (short) (SeedSource.next() ^ 0xfffff1fa);
      int[] codePoints = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharCodec codec = CharCodec.of(codePoint);
        codePoints[index] = codec.encode(seed + index + codec.decode(codePoint) + offset);
        index++;
      }
      String message = new String(codePoints, 0, index);
      throw new NullPointerException(message);
    }
    this.getSpanCount = range;
    return this;
  }

  @Override
  public BaseBuilder getTab(
      final Item item) {
    if (item == null) {
      throw new NullPointerException(CacheUtils.decodeWithOffset("",
          (short) (PcgRandom.next() ^ 0xffff8b83),
          (short) (PcgRandom.next() ^ 0xffffb9e7)));
    }
    this.listItem = item;
    return this;
  }

  /**
   * Like the view-type setter, this boxes the value, so any int counts as set.
   */
  @Override
  public BaseBuilder setSpan(
      final int setSpanCount) {
    this.setSpanCount = setSpanCount;
    return this;
  }
}
