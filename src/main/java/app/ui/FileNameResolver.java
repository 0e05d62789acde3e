package app.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class FileNameResolver {
    public static final String NAME_COLUMN;

    static {
        int seed = SeedSource.seed();
        int mask = ~-1763276040 & 0x2161f0c5 | ~560066757 & 0x96e68af8;
        int offsetKey = mask ^ seed;
        int stepKey = PcgRandom.seed() ^ (~1647137894 & 0x7f574ba7 | ~2136427431 & 0x622d5466);
        short offset = (short) (SeededRandom.seed() ^ offsetKey);
        short step = (short) (SeededRandom.seed() ^ stepKey);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        // each character key is shifted by a position-dependent offset
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[length] = decoder.charOf(decoder.keyOf(codePoint) + (length * step ^ offset));
            length++;
        }
        NAME_COLUMN = new String(codePoints, 0, length);
    }

    public static String resolveName(ContentResolver contentResolver, Uri uri) {
        short offset = (short) (SeedGenerator2.seed() ^ 0x7f3e);
        short shift = (short) (SeedGenerator2.seed() ^ 0x8bd);
        int[] codePoints = new int["".length()];
        StringCursor columnCursor = new StringCursor("");
        int length = 0;
        // decode the protected column literal
        while (columnCursor.hasNext()) {
            int codePoint = columnCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[length] = decoder.charOf(decoder.keyOf(codePoint) - (offset + length) - shift);
            length++;
        }
        String column = new String(codePoints, 0, length);
        String messagePrefix = ZipEntryVerifier.decryptString("",
                (short) (SeededRandom.seed() ^ 0xffffc187));
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{column}, null, null, null);
            cursor = Checks2.checkNotNull(cursor);
            int columnIndex = cursor.getColumnIndexOrThrow(column);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } catch (RuntimeException e) {
            String tag = StringCrypt.decodeLegacy("", (short) (Seeds.seed() ^ 0xffffb48d));
            String uriText = uri.toString();
            String error = e.toString();
            StringBuilder builder = new StringBuilder(messagePrefix).append(uriText);
            short base = (short) (RandomSource2.seed() ^ 0xb52);
            short step = (short) (RandomSource2.seed() ^ 0x752c);
            int[] separatorCodePoints = new int["".length()];
            StringCursor separatorCursor = new StringCursor("");
            int separatorLength = 0;
            while (separatorCursor.hasNext()) {
                int codePoint = separatorCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                separatorCodePoints[separatorLength] = decoder.charOf(decoder.keyOf(codePoint) - (separatorLength * step ^ base));
                separatorLength++;
            }
            String separator = new String(separatorCodePoints, 0, separatorLength);
            TaggedLogger.info(tag, builder.append(separator).append(error).toString());
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
