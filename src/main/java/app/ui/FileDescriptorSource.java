/*
 * Abstract LocationResult whose subclasses supply a ParcelFileDescriptor through getDescriptor.
 */
package app.ui;

import android.os.ParcelFileDescriptor;

public abstract class FileDescriptorSource extends LocationResult {
    public abstract ParcelFileDescriptor getDescriptor();
}
