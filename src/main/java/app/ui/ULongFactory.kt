/*
 * Wraps a raw Long in LongSourceImpl; @JvmStatic lets Java code call create statically.
 */
package app.ui

public object ULongFactory {
    @JvmStatic
    public fun create(raw: Long): LongSource = LongSourceImpl(raw)
}
