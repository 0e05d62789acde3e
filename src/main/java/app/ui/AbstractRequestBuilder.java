/*
 * Abstract builder whose fluent type is itself; subclasses must expose a FileDescriptorSource and
 * return the builder after taking a ParcelFileDescriptor.
 */
package app.ui;

import android.os.ParcelFileDescriptor;

public abstract class AbstractRequestBuilder extends LocationBuilder<AbstractRequestBuilder> {

    @Override
    public abstract FileDescriptorSource getFileDescriptorSource();

    public abstract AbstractRequestBuilder setParcelFileDescriptor(ParcelFileDescriptor parcelFileDescriptor);
}
