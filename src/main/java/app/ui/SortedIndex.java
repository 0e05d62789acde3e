package app.ui;

import java.nio.charset.StandardCharsets;

/**
 * Key/value map whose sorted keys are looked up by binary search.
 * <p>
 * Keys are passed as binary strings.
 */
public class SortedIndex extends Gf2Field {

  public static final SortedIndex INSTANCE =
    new SortedIndex(ValueCodec.getEmpty(), 1, 1);

  public static SortedIndex instance() {
    return INSTANCE;
  }

  public SortedIndex(final ByteStore store, int offset, int count) {
    super(store, offset, count);
  }

  /**
   * Search list for matching key value.
   *
   * @param key value of element to locate.
   * @return index of a matching element, -(insertion point + 1) otherwise.
   */
  private int search(ItemListView list, final byte[] key) {
    int size = list.size();
    int high = size -1;
    int low = 0;
    int probed;
    while (low <= high) {
      probed = (high + low) >>> 1;
      // Compare key with value at index.
      final int diff = list.getItem(probed).compareTo(key);

      if (diff < 0) {
        low = probed + 1;
      } else if (diff > 0) {
        high = probed - 1;
      } else {
        return probed;
      }
    }
    return -(low + 1);
  }

  public Gf2Field toField() {
    return new Gf2Field(store, limit, width);
  }

  /**
   * @param key to locate
   * @return value or an empty header if key isn't found
   */
  public Header find(String key) {
    return findBytes(key.getBytes(StandardCharsets.UTF_8));
  }

  public ItemListView toItemList() {
    // Offset and byte width of the key list are stored three widths before the values.
    final int keysBase = limit - width * 3;
    return new ItemListView(new KeyType(
        store,
        ValueCodec.readDiffBySize(store, keysBase, width),
        ValueCodec.readRange(store, keysBase + width, width),
        4));
  }

  @Override
  public StringBuilder appendTo(StringBuilder sb) {
    sb.append(RuntimeChecks.decodeString("]\u0003",
        (short) (Seeds.nextValue() ^ 0xffffd2a4),
        (short) (Seeds.nextValue() ^ 0xffffabf9)));

    final ItemListView keys = toItemList();
    final int total = size();
    final Gf2Field values = toField();

    for (int i = 0; i < total; i++) {
      sb.append('"')
        .append(keys.getItem(i).toString())
        .append(ZipEntryVerifier.decryptString("jg\u0001e",
            (short) (SeededRandom.nextValue() ^ 0xffffa6bb)))
        .append(values.valueAt(i).toString());
      if ((i != total-1)) {
        short step = (short) (RandomSource2.nextValue() ^ 0x6c34);
        int[] codePoints = new int["YN".length()];
        CodePointReader reader = new CodePointReader("YN");
        int length = 0;
        while (reader.hasNext()) {
          int codePoint = reader.nextCodePoint();
          CharCodec codec = CharCodec.forCodePoint(codePoint);
          codePoints[length] = codec.encode(codec.decode(codePoint) - (step + step + step + length));
          length++;
        }
        sb.append(new String(codePoints, 0, length));
      }
    }
    short mask = (short) (Seeds.nextValue() ^ 0xffffc8ec);
    short factor = (short) (Seeds.nextValue() ^ 0xffffc779);
    int[] codePoints = new int["o2".length()];
    CodePointReader reader = new CodePointReader("o2");
    int length = 0;
    while (reader.hasNext()) {
      int codePoint = reader.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codePoints[length] = codec.encode(codec.decode(codePoint) - (length * factor ^ mask));
      length++;
    }
    return sb.append(new String(codePoints, 0, length));
  }

  /**
   * @param key to locate.
   * @return value or an empty header if key isn't found.
   */
  public Header findBytes(byte[] key) {
    final ItemListView keys = toItemList();
    final int size = keys.size();
    final int index = search(keys, key);

    return index >= 0 && index < size ? valueAt(index) : Header.empty();
  }
}
