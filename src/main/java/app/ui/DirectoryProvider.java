/*
 * Wraps another FileProvider2 and hands back its file only if that file is a directory. Both
 * public entry points go through a single selector-based handler.
 */
package app.ui;

import java.io.File;

public class DirectoryProvider implements FileProvider2 {
    public final StorageHost storageHost;
    public final FileProvider2 fileProvider;

    public DirectoryProvider(StorageHost storageHost, FileProvider2 fileProvider) {
        this.storageHost = storageHost;
        this.fileProvider = fileProvider;
    }

    // Selects the operation from the remainder of the selector
    private Object handle(int selector, Object... args) {
        // The divisor mixes a constant with SlotStore.nextShort(), so which case matches depends
        // on that value. Any remainder other than 5990 returns null.
        switch (selector % (0x866613cd ^ SlotStore.nextShort())) {
            case 5990: {
                File file = this.fileProvider.getFile();
                // If the wrapped provider's file is not a directory, this throws
                // IllegalArgumentException instead of passing the file back.
                if (!file.isDirectory()) {
                    throw new IllegalArgumentException(ProcessUtils.decodeString("", (short) (SeededRandom.nextShort() ^ 0xffff9b26)));
                }
                return file;
            }
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    public File getFile() {
        // Passes a fixed selector to the handler and casts the result. The value is null whenever
        // the remainder does not select the directory case.
        return (File) handle(564002);
    }
}
