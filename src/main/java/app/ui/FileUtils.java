/*
 * Provides whole-file reading, strict and lenient deletion helpers, and thin wrappers that hand
 * stored-file reads and writes to Executor2 as task objects. Strict deletion is mutually
 * recursive: deleteTree empties a directory through deleteChildren, which takes entries in sorted
 * order from listSortedFiles and passes each to deleteOrThrow, which sends subdirectories back
 * into deleteTree. An entry that cannot be removed stops the walk with an exception naming that
 * file, so earlier entries may already be gone. deleteQuietly runs the same child deletion but
 * swallows failures and reports a boolean.
 */
package app.ui;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

public class FileUtils {
    /**
     * Returns null for a null name, a missing file, or a short read; a single read call must fill
     * the whole buffer or the result is rejected.
     */
    public static byte[] readBytes(String fileName) throws IOException {
        if (fileName != null) {
            byte[] buffer = null;
            DataInputStream in = null;
            try {
                File file = new File(fileName);
                if (!file.exists()) {
                    return null;
                }
                FileInputStream stream = new FileInputStream(file);
                in = new DataInputStream(stream);
                // An empty file gives a zero-length buffer; read then returns 0, which is not less
                // than 0, so an empty array is returned.
                buffer = new byte[(int) file.length()];
                int count = in.read(buffer, 0, buffer.length);
                // A partial read, say 4096 of 10000 bytes, is treated as failure and yields null.
                if (count < buffer.length) {
                    in.close();
                    return null;
                }
            } catch (Exception e) {
                e.getMessage();
            } finally {
                if (in != null) {
                    in.close();
                }
            }
            return buffer;
        }

        return null;
    }

    /**
     * Delegates unchanged to readBytes, so the same null cases apply.
     */
    public static byte[] readFile(String path) throws IOException {
        return readBytes(path);
    }

    /**
     * Deletes each entry of a directory, but not the directory itself, in sorted path order; the
     * first failure throws and leaves later entries in place. A missing path or non-directory
     * throws IllegalArgumentException from listSortedFiles.
     */
    public static void deleteChildren(File file) throws IOException {
        File[] files = listSortedFiles(file);
        int i = 0;
        int length = files.length;

        while (true) {
            if (i >= length) {
                break;
            }

            File child = files[i];
            deleteOrThrow(child);
            ++i;
        }
    }

    /**
     * A missing path is a no-op; otherwise contents are removed first because File.delete fails on
     * a non-empty directory.
     */
    public static void deleteTree(File file) throws IOException {
        if (!file.exists()) {
            return;
        }

        deleteChildren(file);
        // Getting past this check means the emptied directory itself could not be removed; the
        // IOException below places the path between two built message parts.
        if (file.delete()) {
            return;
        }

        // Decode the message text placed before the file name
        short base = (short) (SeedSource.key() ^ 0xffffba3a);
        short offset = (short) (SeedSource.key() ^ 0xffffff3d);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int value = decoder.transform(codePoint);
            codePoints[count] = decoder.encode(base + count + value + offset);
            count++;
        }
        String prefix = new String(codePoints, 0, count);

        // Decode the message text placed after the file name
        short mask = (short) (SeedSource.key() ^ 0xffffecc3);
        int[] suffixPoints = new int["".length()];
        StringCursor suffixCursor = new StringCursor("");
        int suffixCount = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int value = decoder.transform(codePoint);
            short keyPart = StringCrypt.KEY[suffixCount % StringCrypt.KEY.length];
            suffixPoints[suffixCount] = decoder.encode(((mask + mask + suffixCount) ^ keyPart) + value);
            suffixCount++;
        }
        String suffix = new String(suffixPoints, 0, suffixCount);

        throw new IOException(prefix + file + suffix);
    }

    /**
     * Directories are routed to deleteTree so their contents are removed before the directory
     * itself.
     */
    public static void deleteOrThrow(File file) throws IOException {
        if (file.isDirectory()) {
            deleteTree(file);
            return;
        }

        // Existence is sampled before delete so a failure is reported as IOException when the file
        // was there, or FileNotFoundException when it was already missing.
        boolean exists = file.exists();
        if (!file.delete()) {
            if (exists) {
                String message = StringDecoder.decode("", (short) (SeedProvider.key() ^ 0xfffffefd));
                throw new IOException(message + file);
            }
            String message = DualKeyDecoder.decode("", (short) (KeySeed.key() ^ 0x5844),
                    (short) (KeySeed.key() ^ 0x6348));
            throw new FileNotFoundException(message + file);
        }
    }

    /**
     * A null file returns false. Failures while emptying a directory are ignored, so a partial
     * cleanup leaves it non-empty and the final delete returns false; no Exception escapes.
     */
    public static boolean deleteQuietly(File file) throws IOException {
        if (file != null) {
            try {
                if (file.isDirectory()) {
                    deleteChildren(file);
                }
            } catch (Exception ignored) {
            }

            try {
                return file.delete();
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Returns a directory's entries sorted, giving a fixed deletion order. A missing path or a
     * non-directory throws IllegalArgumentException; a directory whose listFiles returns null, as
     * on an I/O error, throws IOException.
     */
    public static File[] listSortedFiles(File file) throws IOException {
        if (!file.exists()) {
            throw new IllegalArgumentException(file + TextDecoder.decode("", (short) (SeedValue.key() ^ 0x406d)));
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                String message = PairKeyDecoder.decode("", (short) (SeedHolder.key() ^ 0x7ccf),
                        (short) (SeedHolder.key() ^ 0x65b3));
                throw new IOException(message + file);
            } else {
                // File ordering compares pathnames; on Android's Unix-style file system this is
                // case-sensitive, so "B" sorts before "a".
                Arrays.sort(files);
                return files;
            }
        } else {
            // Decode the message text placed after the file name
            short base = (short) (SeedValue.key() ^ 0x7082);
            short offset = (short) (SeedValue.key() ^ 0x3bdf);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                codePoints[count] = decoder.encode(decoder.transform(codePoint) - (base + count) - offset);
                count++;
            }
            throw new IllegalArgumentException(file + new String(codePoints, 0, count));
        }
    }

    /**
     * The Executor2 result is cast, so the task must yield a byte array or null, otherwise a
     * ClassCastException is thrown.
     */
    public static byte[] readStored(Context context, String path) throws IOException {
        return (byte[]) Executor2.execute(new ReadFileTask(context, path));
    }

    /**
     * Same hand-off for writes; any value Executor2 returns is discarded.
     */
    public static void writeStored(Context context, String path, byte[] data) throws IOException {
        Executor2.execute(new FileWriteTask(context, path, data));
    }
}
