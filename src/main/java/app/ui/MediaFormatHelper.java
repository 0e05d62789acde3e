/*
 * Wraps a MediaFormat and answers questions about it by reading entries whose keys are built at
 * run time instead of being written as literals. matches compares two integer entries with the
 * caller's values, and readString fetches one string entry that isFormatA, isFormatB and isFormatC
 * each test against a different reference string.
 */
package app.ui;

import android.media.MediaFormat;

public class MediaFormatHelper {

    public final MediaFormat format;
    
    public MediaFormatHelper(MediaFormat format) {
        this.format = format;
    }

    public boolean matches(int value1, int value2) {
        int val1 = format.getInteger(DigestHelper.decode("", (short) (SeedSource.next() ^ 0xffffc192), (short) (SeedSource.next() ^ 0xffffaa73)));
        short seed = (short) (SeedGenerator.next() ^ 0xffffb267);
        short offset = (short) (SeedGenerator.next() ^ 0xffffceda);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int value = cursor.next();
            CharCodec codec = CharCodec.of(value);
            // Each code point is shifted down by the seed plus its index and by the offset, then
            // re-encoded with the same codec, so the key depends on both seeds drawn above.
            chars[index] = codec.encode(codec.decode(value) - (seed + index) - offset);
            index++;
        }
        int val2 = format.getInteger(new String(chars, 0, index));
        boolean match = val1 == value1 && val2 == value2;
        return match;
    }

    private String readString() {
        short seed = (short) (RandomSource2.next() ^ 0x52f6);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int value = cursor.next();
            CharCodec codec = CharCodec.of(value);
            int decoded = codec.decode(value);
            // Because + binds tighter than ^, this adds KEY[index mod length] XOR (2 * seed +
            // index) to the code point, cycling through KeyTable.KEY by position.
            chars[index] = codec.encode((KeyTable.KEY[index % KeyTable.KEY.length] ^ seed + seed + index) + decoded);
            index++;
        }
        return format.getString(new String(chars, 0, index));
    }

    public boolean isFormatA() {
        String s = readString();
        // The null check is needed because contains would throw on a missing entry; isFormatB and
        // isFormatC skip it because equalsIgnoreCase returns false for null.
        return s != null && s.contains(SlotParser.decryptString("", (short) (Seeds.next() ^ 0xffffebc8)));
    }

    public boolean isFormatB() {
        final String key = CryptoUtils.decodeString("", (short) (SeedGenerator2.next() ^ 0x653d), (short) (SeedGenerator2.next() ^ 0x5d57));
        return key.equalsIgnoreCase(readString());
    }

    public boolean isFormatC() {
        final String key = RuntimeChecks.decodeString("", (short) (RandomSource2.next() ^ 0x3e69));
        return key.equalsIgnoreCase(readString());
    }
}
