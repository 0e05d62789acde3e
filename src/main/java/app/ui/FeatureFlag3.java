/*
 * Reads CameraQuirks from a CacheStore once at construction, then reports whether that quirk is
 * enabled and writes the answer to a debug log. A static initializer derives KEY_PREFIX from two
 * seed values when the class loads.
 */
package app.ui;

public class FeatureFlag3 {

    public static final String KEY_PREFIX;

    public final CameraQuirks quirks;

    static {
        int mask = SeedSource.seed() ^ 0x1785363b;
        int seed = SeedGenerator.seed();
        // The expression (~mask & seed) | (~seed & mask) equals mask ^ seed, narrowed to a short
        // before StringKeys.decode uses it.
        KEY_PREFIX = StringKeys.decode("", (short) (~mask & seed | ~seed & mask));
    }

    public FeatureFlag3(CacheStore cacheStore) {
        this.quirks = cacheStore.get(CameraQuirks.class);
    }

    /**
     * Returns whether the camera quirk is enabled and logs the result.
     */
    public boolean checkQuirk() {
        // A null quirks reference counts as disabled rather than throwing.
        boolean active = quirks != null && quirks.isEnabled();
        String message = new StringBuilder(ProcessUtils.decode(
                "",
                (short) (SlotStore.seed() ^ 0x60b3))).append(active).toString();

        // Decode the log tag.
        short shift = (short) (SeedGenerator2.seed() ^ 0x725f);
        int[] decoded = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Each code point is lowered by a cycling StringKeys.KEYS entry XORed with shift plus
            // the index, because + binds before ^. Sizing decoded by char length is enough, since
            // a string never has more code points than chars.
            decoded[length] = codec.fromValue(codec.toValue(codePoint)
                    - (StringKeys.KEYS[length % StringKeys.KEYS.length] ^ shift + length));
            length++;
        }

        TaggedLogger.debug(new String(decoded, 0, length), message);

        return active;
    }
}
