/*
 * LocationResult subtype whose concrete classes supply a storage directory as a File.
 */
package app.ui;

import java.io.File;

public abstract class StorageBase extends LocationResult {
    public abstract File getStorageDir();
}
