/*
 * Acts as a Supplier that returns the result of ThreadLocalUtf8Codec.newCoder on every get.
 */
package app.ui;

import java.util.function.Supplier;

public final class InstanceSupplier implements Supplier {

    @Override
    public final Object get() {
        return ThreadLocalUtf8Codec.newCoder();
    }
}
