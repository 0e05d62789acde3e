package app.ui;

public class ItemListView {
    public final SpanType span;

    public ItemListView(SpanType span) {
        this.span = span;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (int i = 0; i < span.size(); i++) {
            span.get(i).appendTo(sb);
            if (i != span.size() - 1) {
                String value = StringDecoder4.decode("", (short) (PcgRandom.next() ^ 0xffffaad3), (short) (PcgRandom.next() ^ 0xfffffabe));
                sb.append(value);
            }
        }
        int seedValue = KeySeed.next();
        short seed = (short) (seedValue ^ 0xffffb744);

        String str = "(";
        int[] buffer = new int[str.length()];
        StringCursor cursor = new StringCursor(str);
        int offset = 0;

        // Decodes the obfuscated closing text
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();

            CharEntry entry = CharEntry.entryFor(ch);
            int index = offset % KeyTable.keys.length;
            int key = KeyTable.keys[index];

            int shift = seed + seed + offset;
            int adjusted = shift ^ key;

            buffer[offset] = entry.toChar(entry.offsetOf(ch) + adjusted);
            offset += 1;
        }

        sb.append(new String(buffer, 0, offset));
        return sb.toString();
    }

    public CStringView getSpan(int i) {
        CStringView view;
        if (i >= size()) {
            return CStringView.empty();
        }
        Descriptor2 descriptor1 = span;
        ByteStore owner = descriptor1.owner;

        int joined = descriptor1.offset;
        int index = (descriptor1.stride) * i + joined;
        Descriptor2 descriptor2 = span;
        byte[] diffBySize = ValueCodec.readDiffBySize(descriptor2.owner, index, descriptor2.stride);

        view = new CStringView(owner, diffBySize, 1);

        return view;
    }

    public int size() {
        return span.size();
    }
}
