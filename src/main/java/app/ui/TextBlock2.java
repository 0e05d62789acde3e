/*
 * Collects TextEntry and TextSpan objects under a label and renders them as one string. toString
 * writes the label and a decoded separator, then every entry, then every span in insertion order,
 * and ends with a decoded suffix.
 */
package app.ui;

import java.util.ArrayList;

public class TextBlock2 {

    public ArrayList<TextEntry> entries;
    public ArrayList<TextSpan> spans;
    public final String label;

    public TextBlock2(String label) {
        this.entries = new ArrayList<>();
        this.spans = new ArrayList<>();
        this.label = label;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringHelper.concat(new StringBuilder(), label,
                StringCrypt.decryptString("", (short) (SeedGenerator2.nextValue() ^ 0x41f5))));
        if (!entries.isEmpty()) {
            for (TextEntry entry : entries) {
                sb.append(entry.toString());
            }
        }
        if (!spans.isEmpty()) {
            for (TextSpan textSpan : spans) {
                sb.append(textSpan.toString());
            }
        }
        // Decode the trailing string.
        short key = (short) (SeedGenerator2.nextValue() ^ 0x6cf7);
        // The array is sized in chars, which is enough because every code point takes at least one
        // char.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code point is shifted by key XOR its index, through the codec chosen for that
            // code point.
            codes[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
            count++;
        }
        return sb.append(new String(codes, 0, count)).toString();
    }

    public void addEntry(TextEntry entry) {
        entries.add(entry);
    }

    public void addSpan(TextSpan span) {
        spans.add(span);
    }
}
