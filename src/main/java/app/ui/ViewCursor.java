/*
 * Tracks an index into a list of items that moves by a step held in size, alongside several
 * counters and flags. inBounds checks that index against an item count. nextView fetches the view
 * at the index and then advances it. toString renders the numeric fields with text labels.
 */
package app.ui;

import android.view.View;

/*
 * A ViewCursor is a position within a list of views that steps by a fixed amount.
 **/
public class ViewCursor {
    public static final int STEP_UNIT = 1;

    public static final int NO_INDEX = -1;

    // Step directions
    public static final int STEP_BACKWARD = -1;
    public static final int STEP_FORWARD = 1;
    public static final int INT_MIN_FLAG = -2147483648;

    public int size;
    public int position;
    public int offset = 0;
    public int cursor;
    public int pageIndex;
    public boolean reversed;
    public int mode = 0;
    public boolean wrapped;
    public boolean checked = true;

    public boolean inBounds(ItemState r) {
        // True only when cursor lies in [0, itemCount); for example, cursor 5 with 5 items is out
        // of bounds. nextView does no such check itself.
        int c = this.cursor;
        return c >= 0 && c < r.getItemCount();
    }

    /** Return the view for the current position and advance the position by the step size. */
    public View nextView(ViewProvider p) {
        // Reads before advancing: with cursor 3 and size -1 this returns view 3 and leaves cursor
        // at 2.
        View view = p.getView(this.cursor);
        this.cursor += this.size;
        return view;
    }

    @Override
    public String toString() {
        // Starts the text with a label followed by position; the label comes from a decoding call
        // whose keys are drawn from seed generators at run time.
        StringBuilder builder = new StringBuilder(StringUnscrambler.unscramble("",
                (short) (SlotStore.nextValue() ^ 0x6d85), (short) (SlotStore.nextValue() ^ 0x3565))).append(this.position);
        short base = (short) (SeedGenerator.nextSeed() ^ 0xffffddcb);
        short stride = (short) (SeedGenerator.nextSeed() ^ 0xfffff045);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        // Maps each code point through a key-table entry plus an offset that grows with its index,
        // and length counts the results written to decoded.
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            decoded[length] = codec.fromValue((KeyTable.key[length % KeyTable.key.length] ^ base + base + length * stride) + value);
            length++;
        }
        StringBuilder builder1 = builder.append(new String(decoded, 0, length)).append(this.cursor);
        short shift = (short) (SeedGenerator.nextSeed() ^ 0xffffd2cc);
        int[] decoded2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int length2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Unlike the first loop, this shifts each code point down by twice shift plus its
            // index, without the key table.
            decoded2[length2] = codec.fromValue(codec.toValue(codePoint) - (shift + shift + length2));
            length2++;
        }
        // Appends the remaining labels with size, pageIndex and mode, then passes offset and '}'
        // to the helper to finish the text.
        return StringHelper.appendIntAndChar(builder1.append(new String(decoded2, 0, length2)).append(this.size)
                        .append(ShortKeyDecoder.decode("", (short) (SlotStore.nextValue() ^ 0x6f20)))
                        .append(this.pageIndex)
                        .append(TextUnmasker.unmask("", (short) (PcgRandom.nextValue() ^ 0xfffffa15)))
                        .append(this.mode)
                        .append(PairKeyDecoder.decode("", (short) (SeedGenerator.nextSeed() ^ 0xffffb060),
                                (short) (SeedGenerator.nextSeed() ^ 0xfffffe82))),
                this.offset, '}');
    }
}
