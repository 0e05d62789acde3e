/*
 * Wraps a java.io.File as a DocumentBase node, mapping queries such as permissions, existence,
 * size, timestamp, name and URI directly onto the File and never reporting itself as virtual.
 * Creating a directory or file beneath this node, or listing its children, yields new FileDocument
 * nodes whose parent is this one, so the node tree mirrors the directory tree. Deletion clears
 * children first because File.delete cannot remove a non-empty directory. Renaming swaps the held
 * File so later calls see the new path.
 */
package app.ui;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FileDocument extends DocumentBase {
    public File file;

    public FileDocument(DocumentBase parent, File file) {
        super(parent);
        this.file = file;
    }

    @Override
    public boolean canWrite() {
        return this.file.canWrite();
    }

    @Override
    public boolean canRead() {
        return this.file.canRead();
    }

    @Override
    public boolean isFile() {
        return this.file.isFile();
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public DocumentBase createDirectory(String name) {
        File newDir = new File(this.file, name);
        // An existing directory is reused rather than treated as failure; null comes back only
        // when the path is not a directory and mkdir fails, for example because a regular file
        // already has that name or the parent is missing.
        if (!newDir.isDirectory() && !newDir.mkdir()) {
            return null;
        } else {
            return new FileDocument(this, newDir);
        }
    }

    @Override
    public DocumentBase createFile(String mimeType, String displayName) {
        String extensionByMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        String name = null;
        if (extensionByMimeType != null) {
            // When the platform knows an extension for the MIME type, the name is the display
            // name, a middle piece from StringCrypt.decode, and that extension; an unknown type
            // leaves the display name as given.
            name = StringHelper.joinThree(displayName, StringCrypt.decode("", (short) (SeedGenerator.key() ^ 0xd1ff)), extensionByMimeType);
        } else {
            name = displayName;
        }

        File newFile = new File(this.file, name);

        try {
            // createNewFile returns false instead of throwing when the file already exists, so an
            // existing file still yields a node; only an IOException, such as a missing parent
            // directory, produces null.
            newFile.createNewFile();
            return new FileDocument(this, newFile);
        } catch (IOException e) {
            e.toString();
            return null;
        }
    }

    @Override
    public boolean delete() {
        // Children go first since File.delete fails on a non-empty directory; the result reflects
        // only whether this node's own file was removed.
        deleteRecursive(this.file);
        return this.file.delete();
    }

    /**
     * Deletes everything below dir but not dir itself, returning false if any entry could not be
     * removed while still attempting the rest. A null listing, as for a plain file or an I/O
     * error, counts as success.
     */
    public static boolean deleteRecursive(File dir) {
        File[] listFiles = dir.listFiles();
        boolean dirDeleted = true;
        if (listFiles != null) {
            File[] dirToDelete = listFiles;
            int length = dirToDelete.length;

            for (int dirToDeleteIndex = 0; dirToDeleteIndex < length; dirToDeleteIndex = dirToDeleteIndex + 1) {
                File file = dirToDelete[dirToDeleteIndex];
                if (file.isDirectory()) {
                    // The recursive call sits on the left of the non-short-circuit &, so it always
                    // runs, and before the entry's own delete, so each subdirectory is emptied
                    // first.
                    dirDeleted = deleteRecursive(file) & dirDeleted;
                }
                if (!file.delete()) {
                    file.toString();
                    dirDeleted = false;
                }
            }
        }

        return dirDeleted;
    }

    @Override
    public boolean exists() {
        return this.file.exists();
    }

    @Override
    public long lastModified() {
        return this.file.lastModified();
    }

    @Override
    public long length() {
        return this.file.length();
    }

    @Override
    public boolean renameTo(String newName) {
        File newFile = new File(this.file.getParentFile(), newName);
        if (this.file.renameTo(newFile)) {
            // The field changes only on success, so a failed rename leaves this node on the old
            // path; the new file stays in the same parent directory.
            this.file = newFile;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isDirectory() {
        return this.file.isDirectory();
    }

    @Override
    public String getName() {
        return this.file.getName();
    }

    @Override
    public String getMimeType() {
        if (this.file.isDirectory()) {
            return null;
        } else {
            return mimeTypeOf(this.file.getName());
        }
    }

    public static String mimeTypeOf(String fileName) {
        String mimeType = null;
        // 46 is the code of '.', and lastIndexOf takes the final dot, so "a.tar.GZ" yields "gz"
        // after lowercasing; a name without a dot goes straight to the fallback.
        int dotIndex = fileName.lastIndexOf(46);
        if (dotIndex >= 0) {
            String extension = fileName.substring(dotIndex + 1).toLowerCase();
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // When the platform map has no entry for the extension, control falls through to the
            // fallback string built below.
            if (mimeType != null) {
                return mimeType;
            }
        }

        // Decode the fallback MIME type
        short keyStart = (short) (SeedSource.key() ^ 0xea3c);
        short init = (short) (SeedSource.key() ^ 0x825b);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;

        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int value = decoder.transform(codePoint);
            // Each output code point mixes a StringCrypt.KEY entry, chosen by position modulo the
            // key length, with two values derived from SeedSource.key() and the position.
            codePoints[count] = decoder.encode((StringCrypt.KEY[count % StringCrypt.KEY.length] ^ keyStart + keyStart + count * init) + value);
            count++;
        }

        return new String(codePoints, 0, count);
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(this.file);
    }

    @Override
    public DocumentBase[] listDocuments() {
        // A null listing, as for a plain file or an unreadable directory, gives an empty array
        // rather than null.
        ArrayList list = new ArrayList();
        File[] listFiles = this.file.listFiles();
        if (listFiles != null) {
            File[] fileList = listFiles;
            int length = fileList.length;

            for (int fileIndex = 0; fileIndex < length; fileIndex = fileIndex + 1) {
                File f = fileList[fileIndex];
                list.add(new FileDocument(this, f));
            }
        }

        // Passing a correctly sized array lets toArray fill it in place, so the result keeps
        // DocumentBase as its element type.
        DocumentBase[] result = new DocumentBase[list.size()];
        return (DocumentBase[]) list.toArray(result);
    }
}
