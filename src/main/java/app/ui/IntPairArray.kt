package app.ui

/**
 * Wraps an [IntArray] whose second half is addressed by index.
 *
 * @param data the wrapped array
 */
@JvmInline
public value class IntPairArray
(
    public val data: IntArray
)
{
    /** Offset of the second half of [data]. */
    public val half: Int
        get() = data.size / 2

    public operator fun get(index: Int): Int
    {
        return data[index + half]
    }

    public operator fun set(index: Int, value: Int)
    {
        data[index + half] = value
    }
}
