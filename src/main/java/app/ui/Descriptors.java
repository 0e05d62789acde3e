/*
 * Builds a name table at class load and uses it to read one object from an ActionReader into an
 * ActionSpec. Each of the five names comes from a short literal whose code points are shifted by
 * amounts derived from provider values, the position, and for one name KeyTable. create calls
 * dispatch with a fixed selector, and dispatch parses only when that selector modulo a divisor
 * XORed with SlotStore.nextKey() equals 3; any other remainder gives null.
 */
package app.ui;

public class Descriptors {

  public static final ActionFactory FACTORY;

  // Option names are decoded at class load.
  static {
    // Each code point is lowered by (index * step) XOR xorKey.
    short xorKey = (short) (SeedProvider.get() ^ 0xffff81a5);
    short step = (short) (SeedProvider.get() ^ -859);
    int[] chars4 = new int["|n".length()];
    CodePointIterator it4 = new CodePointIterator("|n");
    int n4 = 0;
    while (it4.hasNext()) {
      int c = it4.nextCodePoint();
      CharCodec codec = CharCodec.of(c);
      chars4[n4] = codec.fromValue(codec.toValue(c) - ((n4 * step) ^ xorKey));
      n4++;
    }
    String name4 = new String(chars4, 0, n4);

    String name5 = TextCipher.decode("/,", (short) (SaltProvider.get() ^ 0x4c33),
        (short) (SaltProvider.get() ^ 0x6c35));

    // Each code point is lowered by offset plus its index.
    short offset = (short) (OffsetProvider.get() ^ 0x3f05);
    int[] chars1 = new int["ii".length()];
    CodePointIterator it1 = new CodePointIterator("ii");
    int n1 = 0;
    while (it1.hasNext()) {
      int c = it1.nextCodePoint();
      CharCodec codec = CharCodec.of(c);
      chars1[n1] = codec.fromValue(codec.toValue(c) - (offset + n1));
      n1++;
    }
    String name1 = new String(chars1, 0, n1);

    // Each code point is raised by mask XOR its index.
    short mask = (short) (MaskProvider.get() ^ -12666);
    int[] chars2 = new int["6".length()];
    CodePointIterator it2 = new CodePointIterator("6");
    int n2 = 0;
    while (it2.hasNext()) {
      int c = it2.nextCodePoint();
      CharCodec codec = CharCodec.of(c);
      chars2[n2] = codec.fromValue(codec.toValue(c) + (mask ^ n2));
      n2++;
    }
    String name2 = new String(chars2, 0, n2);

    short tableMask = (short) (MaskProvider.get() ^ -21304);
    int[] chars3 = new int["\u001b".length()];
    CodePointIterator it3 = new CodePointIterator("\u001b");
    int n3 = 0;
    while (it3.hasNext()) {
      int c = it3.nextCodePoint();
      CharCodec codec = CharCodec.of(c);
      // The key cycles through KeyTable.KEYS by index modulo its length.
      short tableKey = KeyTable.KEYS[n3 % KeyTable.KEYS.length];
      chars3[n3] = codec.fromValue(codec.toValue(c) - (tableKey ^ (tableMask + n3)));
      n3++;
    }

    // Five names are passed in this order, and dispatch handles selectName results 0 to 4.
    FACTORY = ActionFactory.create(name1, name2, new String(chars3, 0, n3), name4, name5);
  }

  public static ActionSpec create(ActionReader reader, ChartState chartState) {
    // The result depends on SlotStore.nextKey() at call time, so this can return null.
    return (ActionSpec) dispatch(471656, reader, chartState);
  }

  public static Object dispatch(int selector, Object... args) {
    switch (selector % (0x866613cd ^ SlotStore.nextKey())) {
      case 3: {
        ActionReader reader = (ActionReader) args[0];
        ChartState chartState = (ChartState) args[1];
        String id = null;

        ActionEntry sessionTracker = null;
        ActionEntry buttonSelector = null;
        ContentModel table = null;

        var enabled = false;
        // Reads fields until the object ends. Absent fields stay null or false, a repeated field
        // keeps its last value, and unknown names are skipped.
        while (reader.hasNext()) {
          switch (reader.selectName(FACTORY)) {
            case 0:
              id = reader.nextString();
              break;
            case 1:
              sessionTracker = DataSetFactory.parseAnimation(reader, chartState, false);
              break;
            case 2:
              buttonSelector = DataSetFactory.parseAnimation(reader, chartState, false);
              break;
            case 3:
              table = ElementParser.parse(reader, chartState);
              break;
            case 4:
              enabled = reader.nextBoolean();
              break;
            default:
              reader.skipValue();
          }
        }
        return new ActionSpec(id, sessionTracker, buttonSelector, table, enabled);
      }
      default:
        return null;
    }
  }

}
