/*
 * Fills a property bundle once in the constructor and exposes it as this option's merger with the
 * DEFAULT kind. The bundle holds a target configurer, a maximum count of 34, a class key and a
 * generated id.
 */
package app.ui;

import java.util.UUID;

public class UniqueIdConfig implements Option<ListEntry>{

    public final PropertyMerger merger;

    public UniqueIdConfig(){
        KeyedBundle builder = KeyedBundle.create();
        builder.put(Option.TARGET, new CaptureConfigurer());
        builder.put(MediaConfig.MAX_COUNT, 34);
        initIdentifier(builder);
        merger = builder;
    }

    private void initIdentifier(KeyedBundle builder) {
        builder.put(PropertyKeys.CLASS_KEY, PreviewSession.class);
        String prefix = PreviewSession.class.getCanonicalName();
        // Decode the encoded middle part one code point at a time
        short key = (short) (KeySource.value() ^ 0x1718);
        int[] codePoints = new int["A".length()];
        CodePointReader reader = new CodePointReader("A");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is offset by the key XORed with its position, so one character maps
            // differently at different indexes.
            codePoints[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
            count++;
        }
        String decoded = new String(codePoints, 0, count);
        // A random UUID suffix makes the stored id differ for each instance.
        String suffix = UUID.randomUUID().toString();
        String uniqueId = prefix + decoded + suffix;
        builder.put(PropertyKeys.ID_KEY, uniqueId);
    }

    @Override
    public Kind3 kind() {
        return Kind3.DEFAULT;
    }

    @Override
    public PropertyMerger getMerger() {
        return merger;
    }
}
