/*
 * Accepts a URL-kind input whose path is exactly 13 characters long and starts with one of two
 * prefixes built at run time. It wraps that path in a FrameLabel, and any other input yields null.
 */
package app.ui;

/**
 * Parses 13-character values that start with one of two known prefixes
 */
public final class TokenValidator extends UrlParser {
    @Override public FrameLabel parse(Result5 input) {
        if (input.getKind() != CodeFormat.URL) {
            return null;
        }
        String url = UrlParser.pathOf(input);
        if (url.length() != 13) {
            return null;
        }
        // Both this seed and this key feed the first prefix, so the accepted prefix changes if
        // SeedGenerator2 returns different values.
        short seed = (short)(SeedGenerator2.nextSeed() ^ 0x52cd);
        short key = (short)(SeedGenerator2.nextSeed() ^ 0x4661);

        String reference = "ya'";
        int[] decoded = new int[reference.length()];
        int length = 0;

        for (StringCursor cursor = new StringCursor(reference); cursor.hasNext();) {
            int current = cursor.nextChar();
            CharDecoder decoder = CharDecoder.of(current);

            // Each output character comes from its position times the key, XORed with the seed and
            // added to the reference character's raw offset, giving one output character per
            // reference character.
            decoded[length] = decoder.decodeChar((length * key ^ seed) + decoder.rawOffset(current));
            length++;
        }
        if (!url.startsWith(new String(decoded, 0, length))) {
            // The second prefix is built only when the first one does not match, and it uses seeds
            // from SeedGenerator instead of SeedGenerator2.
            short offset = (short)(SeedGenerator.nextSeed() ^ 0xfffff29c);

            key = (short)(SeedGenerator.nextSeed() ^ 0xffff962d);
            reference = "UTW";
            decoded = new int[reference.length()];
            length = 0;

            for (StringCursor cursor2 = new StringCursor(reference); cursor2.hasNext();) {
                int current2 = cursor2.nextChar();
                CharDecoder decoder2 = CharDecoder.of(current2);

                decoded[length] = decoder2.decodeChar(decoder2.rawOffset(current2) - (offset + length) - key);
                length++;
            }
            if (!url.startsWith(new String(decoded, 0, length))) {
                return null;
            }
        }
        return new FrameLabel(url);
    }
}
