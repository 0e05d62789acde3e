/*
 * Binds the list, filter, roots and error callback of a file copy, so a call with a path and its
 * attributes can be handed to FileCopier2.visitFile. Both invoke and dispatch go through call,
 * which picks a branch from the id modulo a value computed at run time; an id that selects no
 * branch returns null.
 */
package app.ui;

import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;

public final class FileCopyFunction implements BinaryFunction {
    public final ArrayList list;
    public final FileCallback filter;
    public final Path sourceRoot;
    public final Path targetRoot;
    public final Path backupRoot;
    public final FileCallback onError;

    public FileCopyFunction(ArrayList list, FileCallback filter, Path sourceRoot, Path targetRoot,
            Path backupRoot, FileCallback onError) {
        this.list = list;
        this.filter = filter;
        this.sourceRoot = sourceRoot;
        this.targetRoot = targetRoot;
        this.backupRoot = backupRoot;
        this.onError = onError;
    }

    // Routes a call by its id; the only handled id visits a single file.
    private Object call(int id, Object... args) {
        // The divisor is read from SwitchKey on each call, so which ids reach the visit branch
        // depends on that value.
        switch (id % (0x866613cd ^ SwitchKey.get())) {
            case 1226: {
                // Throws ClassCastException unless args hold a Path followed by
                // BasicFileAttributes.
                Path source = (Path) args[0];
                BasicFileAttributes attrs = (BasicFileAttributes) args[1];
                return FileCopier2.visitFile(list, filter, sourceRoot, targetRoot, backupRoot, onError, source, attrs);
            }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object source, Object attrs) {
        return call(94228, source, attrs);
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return call(id, args);
    }
}
