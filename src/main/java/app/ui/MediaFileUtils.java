/*
 * Small file helpers: reading one string column from the first row a content URI resolves to, and
 * making sure a file's parent directory exists. getDataColumn closes any cursor it opened and
 * reports runtime exceptions through a log entry and a null return instead of throwing.
 */
package app.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public final class MediaFileUtils {
    public static final String DECODED_TEXT;

    static {
        // Decodes the embedded text
        short key = (short) (Seeds.seedValue() ^ 0xffffd71c);
        int[] codes = new int["".length()];
        StringCursor input = new StringCursor("");
        int index = 0;
        while (input.hasNext()) {
            int c = input.next();
            CharCodec codec = CharCodec.forChar(c);
            codes[index] = codec.fromCode(key + key + index + codec.toCode(c));
            index++;
        }
        DECODED_TEXT = new String(codes, 0, index);
    }

    public static String getDataColumn(ContentResolver resolver, Uri uri, String column) {
        short key = (short) (SeedSource.seedValue() ^ 0xffff89b3);
        short offset = (short) (SeedSource.seedValue() ^ 0xffffb2c0);
        int[] codes = new int["".length()];
        StringCursor input = new StringCursor("");
        int index = 0;
        while (input.hasNext()) {
            int c = input.next();
            CharCodec codec = CharCodec.forChar(c);
            codes[index] = codec.fromCode(key + index + codec.toCode(c) + offset);
            index++;
        }
        String messagePrefix = new String(codes, 0, index);
        // Declared outside the try so the finally block can close it whichever path is taken.
        Cursor cursor = null;
        try {
            // The projection holds only the requested column, so no other columns are fetched.
            cursor = resolver.query(
                    uri, new String[]{column},
                    null, null, null);
            // A null cursor skips straight to the final return null.
            if (cursor != null) {
                // An unknown column throws IllegalArgumentException, a RuntimeException, so it is
                // logged below and null is returned.
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                cursor.moveToFirst();
                return cursor.getString(columnIndex);
            }
        } catch (RuntimeException e) {
            // The log line joins messagePrefix, the URI, a separator and the exception text; the
            // exception is not rethrown.
            TaggedLogger.log(TextDecoder.decodeWithKey("", (short) (SeedGenerator2.seedValue() ^ 0x4a54)), messagePrefix +
                    uri.toString() + LabelDecoder.decodeWithTwoKeys("", (short) (SeedGenerator.seedValue() ^ 0xffffeb43), (short) (SeedGenerator.seedValue() ^ 0xffff9515)) +
                    e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns true only when the parent ends up as a directory. A bare name such as new
     * File("photo.jpg") has no parent, giving false; an existing parent that is not a directory
     * also gives false; otherwise mkdirs creates the missing ancestors and reports whether it
     * succeeded.
     */
    public static boolean ensureParentDirectory(File file) {
        File parent = file.getParentFile();
        if (parent == null) {
            return false;
        }
        if (parent.exists()) {
            return parent.isDirectory();
        }
        return parent.mkdirs();
    }
}
