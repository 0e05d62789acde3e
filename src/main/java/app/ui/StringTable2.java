/*
 * Parses one action entry from an ActionReader into a ParsedAction by matching each field name
 * against a five-entry ActionFactory. That table is built once in the static initializer, which
 * class initialization completes before parse can run. Parse enters dispatch with a fixed id.
 * Dispatch parses only when the id reduces to case 3 under a SlotStore-derived modulus, and
 * returns null otherwise.
 */
package app.ui;

import android.graphics.PointF;

public class StringTable2 {
    public static final ActionFactory actions;

    // Routes the call by its id; id 3 parses one entry from the reader.
    public static Object dispatch(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.nextValue())) {
            case 3:
                ActionReader reader = (ActionReader) objArr[0];
                ChartState state = (ChartState) objArr[1];
                int direction = ((Integer) objArr[2]).intValue();
                // The flag starts as whether the caller's direction equals 3; a field at index 4
                // overrides it with the same test on the integer read.
                boolean directionFlag = direction == 3;
                String text = null;
                PointFAnimation<PointF, PointF> caught = null;
                PointValue labels = null;
                boolean visible = false;
                while (reader.hasNext()) {
                    // Each matched index selects one field reader for the value that follows.
                    int idx = reader.selectIndex(actions);
                    if (idx == 0) {
                        text = reader.nextString();
                    } else if (idx == 1) {
                        caught = PathParser.parsePath(reader, state);
                    } else if (idx == 2) {
                        labels = DataSetFactory.createFirstSeries(reader, state);
                    } else if (idx == 3) {
                        visible = reader.nextBoolean();
                    } else if (idx != 4) {
                        reader.skipValue();
                        reader.endItem();
                    } else {
                        directionFlag = reader.nextInt() == 3;
                    }
                }
                // Fields absent from the input stay null or false, except the direction flag,
                // which keeps the value derived from the argument.
                return new ParsedAction(text, caught, labels, directionFlag, visible);
            default:
                return null;
        }
    }

    public static ParsedAction parse(ActionReader reader, ChartState state, int direction) {
        return (ParsedAction) dispatch(391940, reader, state, direction);
    }

    static {
        // Five keys are assembled; the two strings decoded first are placed last, at positions 3
        // and 4.
        String[] key = new String[5];
        int seedA = SlotStore.nextValue();
        int seedB = SlotStore.nextValue();
        String tagged = AppInitializer.decodeTagged("8'", (short) (~23445 & seedA | ~seedA & 0x5b95),
                (short) ((seedB | 0x7969) & (~seedB | ~31081)));
        int seedC = SeedSource2.nextValue();
        int seedD = SeedSource2.nextValue();
        String checked = DigestHelper.decodeChecked("", (short) (~-11559 & seedC | ~seedC & ~0x2d26),
                (short) ((seedD | 0xfffffa99) & (~seedD | ~-1383)));
        int seedE = RandomSource2.nextValue();
        key[0] = StringCrypt.decodeString("II", (short) (~8189 & seedE | ~seedE & 0x1ffd));
        key[1] = ProcessUtils.decodeString("", (short) (SeedSource.nextValue() ^ 0xffff9792));
        int seedF = SeedGenerator2.nextValue();
        key[2] = CryptoUtils.decode(" ", (short) ((seedF | 0x42af) & (~seedF | ~17071)));
        key[3] = tagged;
        key[4] = checked;
        // Actions is final and assigned only here, after all five entries are filled.
        actions = ActionFactory.create(key);
    }
}
