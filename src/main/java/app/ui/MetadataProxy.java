/*
 * Implements the Kotlin Metadata annotation by forwarding to a wrapped instance and decoding its
 * string members each time they are read. Each interface method passes a fixed id to resolve, and
 * the switch picks a member from the id's remainder against a SlotStore value. Integer members
 * pass through unchanged. String members are rebuilt code point by code point with keys drawn from
 * runtime sources. annotationType is fixed to Metadata.class, so reflection sees the proxy as that
 * annotation type whatever the delegate is.
 */
package app.ui;

import java.lang.annotation.Annotation;

import kotlin.Metadata;

// Wraps a Metadata annotation and decodes its string members on access.
public class MetadataProxy implements Metadata {
    /**
     * The field is public and mutable, so a caller can swap the wrapped annotation after
     * construction.
     */
    public Metadata delegate;

    public MetadataProxy(Metadata orig) {
        this.delegate = orig;
    }

    // Dispatches by id modulo a runtime key; unknown slots yield null.
    private Object resolve(int id, Object... args) {
        // A negative id leaves a negative remainder that matches no case, and a zero divisor
        // throws ArithmeticException.
        switch (id % (0x866613cd ^ SlotStore.next())) {
            case 418: {
                return delegate.bv();
            }
            case 547: {
                String[] base = delegate.d1();
                int length = base.length;
                // A new array of equal length receives the results, and this code writes nothing
                // back into the delegate's array.
                String[] result = new String[length];
                for (int i2 = 0; i2 < length; i2++) {
                    String decoded = base[i2];
                    // Fresh SeedSource and SlotStore values are drawn for every element, so each
                    // string in the array gets its own key computation.
                    int seed = SeedSource.next();
                    int mask = 0x6e1c9dc3 ^ 0x8c997bc8;
                    short key = (short) (SlotStore.next() ^ mask ^ seed);
                    // The array is sized by char count and pos2 counts code points, which never
                    // outnumber chars. The array always has room, and only pos2 entries are kept.
                    int[] dec2 = new int[decoded.length()];
                    StringCursor cursor2 = new StringCursor(decoded);
                    int pos2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharDecoder decoder = CharDecoder.lookup(codePoint);
                        int value = decoder.valueOf(codePoint);
                        // Twice the key plus the position is added, so at position 2 the shift is
                        // 2 * key + 2.
                        dec2[pos2] = decoder.charOf(key + key + pos2 + value);
                        pos2++;
                    }
                    result[i2] = new String(dec2, 0, pos2);
                }
                return result;
            }
            case 548: {
                String[] base = delegate.d2();
                int length = base.length;
                String[] result = new String[length];
                for (int i2 = 0; i2 < length; i2++) {
                    String decoded = base[i2];
                    int salt = SaltSource.next();
                    int mix = 0x33e92b9d ^ 0x238648e7;
                    int mask = mix ^ 0xef90af7f;
                    // Each element uses two MaskSource values: one for key, mixed with salt and a
                    // constant, and one for offset.
                    short key = (short) (MaskSource.next() ^ salt ^ 0x5d55cfd4);
                    int maskKey = MaskSource.next();
                    short offset = (short) (mask ^ maskKey);
                    int[] dec2 = new int[decoded.length()];
                    StringCursor cursor2 = new StringCursor(decoded);
                    int pos2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.nextCodePoint();
                        CharDecoder decoder = CharDecoder.lookup(codePoint);
                        int value = decoder.valueOf(codePoint);
                        // key + pos2 grows by one per char, while offset stays fixed for the whole
                        // string.
                        dec2[pos2] = decoder.charOf(key + pos2 + value + offset);
                        pos2++;
                    }
                    result[i2] = new String(dec2, 0, pos2);
                }
                return result;
            }
            case 1330: {
                return delegate.k();
            }
            case 1388: {
                return delegate.mv();
            }
            case 1808: {
                String base = delegate.pn();
                int maskKey = MaskSource.next();
                short key = (short) (ShiftSource.next() ^ maskKey ^ 0xcb07b29f);
                int[] dec2 = new int[base.length()];
                StringCursor cursor2 = new StringCursor(base);
                int pos2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(codePoint);
                    int value = decoder.valueOf(codePoint);
                    // The table is cycled by position, so with a three-entry table position 4
                    // reuses entry 1.
                    short tableKey = (short) KeyTable.keys[pos2 % KeyTable.keys.length];
                    // Here the running shift 2 * key + pos2 is XORed with the table entry before
                    // it is added to the value.
                    int mixed = (key + key + pos2) ^ tableKey;
                    dec2[pos2] = decoder.charOf(mixed + value);
                    pos2++;
                }
                return new String(dec2, 0, pos2);
            }
            case 2465: {
                return delegate.xi();
            }
            case 2466: {
                String base = delegate.xs();
                int mix = 0x69098e5c ^ 0x96f60169;
                short key = (short) (OffsetSource.next() ^ (0x18fd7156 ^ 0x135759f2 ^ 0xf455cd09));
                int offsetKey = OffsetSource.next();
                short step = (short) (offsetKey ^ mix);
                int[] dec2 = new int[base.length()];
                StringCursor cursor2 = new StringCursor(base);
                int pos2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.nextCodePoint();
                    CharDecoder decoder = CharDecoder.lookup(codePoint);
                    int value = decoder.valueOf(codePoint);
                    short tableKey = (short) KeyTable.keys[pos2 % KeyTable.keys.length];
                    // step scales the position before the table XOR, and the result is subtracted,
                    // the reverse of the pn case.
                    int mixed = pos2 * step + key;
                    dec2[pos2] = decoder.charOf(value - (tableKey ^ mixed));
                    pos2++;
                }
                return new String(dec2, 0, pos2);
            }
        }
        return null;
    }

    @Override
    public String[] d2() {
        return (String[]) resolve(292840);
    }

    @Override
    public String[] d1() {
        return (String[]) resolve(531987);
    }

    @Override
    public String pn() {
        return (String) resolve(506676);
    }

    @Override
    public int[] bv() {
        return (int[]) resolve(319282);
    }

    @Override
    public int xi() {
        return (Integer) resolve(381116);
    }

    @Override
    public String xs() {
        return (String) resolve(321330);
    }

    @Override
    public int k() {
        return (Integer) resolve(340123);
    }

    @Override
    public int[] mv() {
        return (int[]) resolve(512899);
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Metadata.class;
    }

    public Object invoke(int id, Object... args) {
        return resolve(id, args);
    }
}
