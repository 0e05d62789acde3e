/*
 * Walks a filesystem path once, at construction, into a list of absolute paths, then hands those
 * paths out one at a time through the Enumeration methods. Both Enumeration methods share a single
 * iterator over that list.
 */
package app.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class FileEnumeration implements Enumeration {
    public Iterator<String> iterator;
    public List<String> entries = new ArrayList<>();

    public FileEnumeration(String path) {
        File file = new File(path);
        if (file.exists()) {
            // The one-argument form passes false, so subdirectories of the root are skipped
            // entirely and only the root and its direct files are listed.
            collect(file, false);
        }
        iterator = entries.iterator();
    }

    public FileEnumeration(String path, boolean recursive) {
        File file = new File(path);
        if (file.exists()) {
            collect(file, recursive);
        }
        iterator = entries.iterator();
    }

    public FileEnumeration(List<String> entries) {
        // The list is stored as given, and enumeration walks it through the iterator made on the
        // next line.
        this.entries = entries;
        iterator = entries.iterator();
    }

    private void collect(File file, boolean recursive) {
        // The path itself goes first, so a plain file yields only its own path, because listFiles
        // returns null for anything that is not a readable directory.
        entries.add(file.getAbsolutePath());
        File[] children = file.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A subdirectory is listed only in recursive mode, and then its own path precedes its
            // contents; child order follows whatever listFiles returns.
            if (child.isDirectory()) {
                if (recursive) {
                    collect(child, true);
                }
            } else {
                entries.add(child.getAbsolutePath());
            }
        }
    }

    @Override
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    @Override
    public String nextElement() {
        return iterator.next();
    }
}
