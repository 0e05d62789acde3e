/*
 * Builds a ResourceRepository through a slot dispatcher. create packs its four arguments with a
 * fixed index. The matching case unpacks them in the same order and constructs the repository. Any
 * other slot yields null, which create returns as is.
 */
package app.ui;

import android.content.Context;

/**
 * Creates a {@link ResourceRepository} for the given context.
 */
public final class ContextFactory3 implements ProducerFactory {

    @Override
    public final DataSource2 create(
            Context context,
            ValueProducer callback,
            LensSelector scope,
            long userId) throws FactoryException {
        return (DataSource2) invokeInstance(283384, context, callback, scope, userId);
    }

    private Object invokeInstance(int methodIndex, Object... args) throws FactoryException {
        switch (methodIndex % (0x866613cd ^ SlotStore.size())) {
            case 4378: {
                Context context = (Context) args[0];
                ValueProducer callback = (ValueProducer) args[1];
                LensSelector scope = (LensSelector) args[2];
                // The user id must arrive boxed as a Long; a different boxed type would fail this
                // cast.
                long userId = (Long) args[3];
                return new ResourceRepository(context, callback, scope, userId);
            }
            default:
                // An unmatched slot gives null rather than an exception.
                return null;
        }
    }

    public Object dispatch(int methodIndex, Object... args) throws FactoryException {
        return invokeInstance(methodIndex, args);
    }
}
