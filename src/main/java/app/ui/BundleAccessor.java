/*
 * Reads an int, a float, a string and Rect values from a wrapped Bundle, using key names rebuilt
 * at run time from encoded text instead of plain literals. The static block builds three public
 * key constants once, when the class loads. Each getter passes a fixed id to read, and read's
 * switch picks the value kind from the id's remainder against a SlotStore value. A missing Rect
 * entry is replaced by an empty Rect.
 */
package app.ui;

import android.graphics.Rect;
import android.os.Bundle;

public class BundleAccessor {
    public final Bundle bundle;

    public static final String KEY_ONE;
    public static final String KEY_TWO;
    public static final String KEY_THREE;

    // Key names are decoded once with runtime keys.
    static {
        int bias = BiasSource.next() ^ (0x08cb9f95 ^ 0xe0b15c07);
        int slot = SlotStore.next();
        // The short cast keeps only the low 16 bits of bias ^ slot, so 0x00012345 becomes 0x2345.
        short key = (short) (bias ^ slot);
        // The array is sized by the encoded text's char count, while pos counts code points, which
        // never outnumber chars. The array cannot overflow, and new String(dec, 0, pos) keeps only
        // the filled part.
        int[] dec = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int pos = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint);
            // The short key widens to int, so key + key + pos is plain int math; at position 3 the
            // amount subtracted is twice the key plus 3.
            dec[pos] = decoder.charOf(decoder.valueOf(codePoint) - (key + key + pos));
            pos++;
        }
        KEY_ONE = new String(dec, 0, pos);

        int mix = 0x24f1c2f4 ^ 0xdb0e1c0d;
        int offset = OffsetSource.next();
        short key2 = (short) (offset ^ mix);
        int[] dec2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint);
            // Here the shift is pos2 XOR key2, so it changes bit by bit with position instead of
            // growing by one.
            dec2[pos2] = decoder.charOf(decoder.valueOf(codePoint) - (pos2 ^ key2));
            pos2++;
        }
        KEY_TWO = new String(dec2, 0, pos2);

        int mix3 = 0x0daa027a ^ 0x053dfffb;
        int mask3 = mix3 ^ 0xf76801c5;
        int seed = SeedSource.next();
        short key3 = (short) (mask3 ^ seed);
        int[] dec3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int pos3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint);
            int value = decoder.valueOf(codePoint);
            // This loop adds twice the key plus the position, the reverse of the subtraction in
            // the KEY_ONE loop.
            dec3[pos3] = decoder.charOf(key3 + key3 + pos3 + value);
            pos3++;
        }
        KEY_THREE = new String(dec3, 0, pos3);
    }

    public BundleAccessor(Bundle bundle) {
        this.bundle = bundle;
    }

    // Dispatches by id modulo a runtime key; unknown slots yield null.
    private Object read(int id, Object... args) {
        // Java's remainder keeps the sign of id, so a negative id gives a negative slot that no
        // case matches. A zero divisor throws ArithmeticException.
        switch (id % (0x866613cd ^ SlotStore.next())) {
            case 1: {
                short first = (short) (SaltSource.next() ^ 0x53c0);
                int salt = SaltSource.next();
                // An entry that is absent reads as 0 through getInt's default.
                return bundle.getInt(KeyStringDecoder.decode("", first, (short) (salt ^ 0x3634)), 0);
            }
            case 2: {
                int slot = SlotStore.next();
                Rect r = bundle.getParcelable(StringDecoder2.decode("", (short) (slot ^ 0x73e9)));
                // An absent entry becomes a fresh empty Rect, not null.
                if (r != null) return r;
                return new Rect(0, 0, 0, 0);
            }
            case 3: {
                int shift = ShiftSource.next();
                short key = (short) (shift ^ 0x3d0b);
                int shiftStep = ShiftSource.next();
                short step = (short) (shiftStep ^ 0x530e);
                int[] dec = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(codePoint);
                    int value = decoder.valueOf(codePoint);
                    // KeyTable.keys is cycled by position, so with a four-entry table position 5
                    // reuses entry 1. Each char subtracts that entry XOR (pos * step + key).
                    short tableKey = (short) KeyTable.keys[pos % KeyTable.keys.length];
                    int mixed = pos * step + key;
                    dec[pos] = decoder.charOf(value - (tableKey ^ mixed));
                    pos++;
                }
                // The loop-decoded key is tried first, then the FallbackKeyDecoder key. The empty
                // Rect comes back only when both are absent.
                Rect result = bundle.getParcelable(new String(dec, 0, pos));
                if (result != null) return result;
                int slot = SlotStore.next();
                Rect fallback = bundle.getParcelable(FallbackKeyDecoder.decode("", (short) (slot ^ 0x747d)));
                if (fallback != null) return fallback;
                return new Rect(0, 0, 0, 0);
            }
            case 4: {
                int shift = ShiftSource.next();
                short key = (short) (shift ^ 0x1cb3);
                short step = (short) (ShiftSource.next() ^ 0x495b);
                int[] dec = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(codePoint);
                    int value = decoder.valueOf(codePoint);
                    int mixed = pos * step;
                    dec[pos] = decoder.charOf((key ^ mixed) + value);
                    pos++;
                }
                // Bundle.getString returns null for an absent key, so this case can yield null.
                return bundle.getString(new String(dec, 0, pos));
            }
            case 5: {
                int pad = PadSource.next();
                short key = (short) (pad ^ ~0x5936);
                short offset = (short) (PadSource.next() ^ 0xffffcc67);
                int[] dec = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(codePoint);
                    dec[pos] = decoder.charOf(decoder.valueOf(codePoint) - (key + pos) - offset);
                    pos++;
                }
                // Bundle.getFloat falls back to 0.0f for an absent key.
                return bundle.getFloat(new String(dec, 0, pos));
            }
        }
        return null;
    }

    public String getLabel() {
        // Which case each fixed id reaches depends on the SlotStore value, so the mapping from id
        // to value kind cannot be read from this code.
        return (String) read(126221);
    }

    public int getInt() {
        return (Integer) read(205934);
    }

    public float getFloat() {
        return (Float) read(471658);
    }

    public Rect getRect() {
        // For any divisor whose magnitude exceeds 3, 3 % divisor is 3, so this call reaches the
        // two-key Rect case.
        return (Rect) read(3);
    }

    @Deprecated
    public Rect getRectLegacy() {
        return (Rect) read(179363);
    }

    public Object invoke(int id, Object... args) {
        return read(id, args);
    }
}
