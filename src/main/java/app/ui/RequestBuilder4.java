package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestBuilder4 {
    public final List<AccessorFactory> accessors;
    public CompositionTarget target;
    public Object payload;
    public int[] codes = null;
    public boolean flag;
    public boolean built;

    public RequestBuilder4() {
        accessors = new ArrayList<>();
    }

    public RequestBuilder4(int i) {
        accessors = new ArrayList<>(i);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setCodes(int[] codes) {
        this.codes = codes;
    }

    public void add(AccessorFactory accessor) {
        if (built) {
            throw new IllegalStateException(RuntimeChecks.decode("", (short) (PcgRandom.nextValue() ^ (int) 0x7248)));
        }
        accessors.add(accessor);
    }

    public void setTarget(CompositionTarget target) {
        short mask = (short) (EntropySource.nextValue() ^ 0xfffff24d);
        short step = (short) (EntropySource.nextValue() ^ 0xffffe54c);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            Glyph glyph = Glyph.of(codePoint);
            codePoints[i] = glyph.fromValue((i * step ^ mask) + glyph.toValue(codePoint));
            i++;
        }
        this.target = BufferUtils.create(target, new String(codePoints, 0, i));
    }

    public Composition build() {
        if (built) {
            throw new IllegalStateException(CryptoUtils.decodeString("", (short) (SlotStore.nextValue() ^ (int) 0xffff83c4), (short) (SlotStore.nextValue() ^ (int) 0xffffb7ce)));
        }
        if (target == null) {
            short key = (short) (SeededRandom.nextValue() ^ 0xfffff641);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                Glyph glyph = Glyph.of(codePoint);
                int value = glyph.toValue(codePoint);
                codePoints[i] = glyph.fromValue((ShiftTable.values[i % ShiftTable.values.length] ^ key + key + i) + value);
                i++;
            }
            throw new IllegalStateException(new String(codePoints, 0, i));
        }
        built = true;
        Collections.sort(accessors);
        return new Composition(target, flag, codes, accessors.toArray(new AccessorFactory[0]), payload);
    }
}
