package app.ui

/**
 * Exposes the int array from CachedBuffers through an instance method.
 */
public class BufferHolder() {
    public fun intBuffers(): IntArray = CachedBuffers.intArray()
}
