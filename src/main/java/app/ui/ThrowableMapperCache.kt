/*
 * Lazy per-class cache of Throwable mappers, each built by ThrowableMapper.create.
 */
package app.ui

class ThrowableMapperCache : ClassValue<Function1<Throwable, Throwable>>() {
    public override fun computeValue(c: Class<*>): Function1<Throwable, Throwable> {
        return ThrowableMapper.create(c)
    }
}
