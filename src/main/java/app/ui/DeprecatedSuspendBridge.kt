/*
 * Exposes deprecated static extensions on Buffer2; the two suspending ones hand their arguments to
 * Buffer2's delay and repeat and return the resulting Offset2.
 */
package app.ui

object DeprecatedSuspendBridge {
    @JvmStatic
    @Deprecated("")
    public suspend fun Buffer2.delayBridge(milliseconds: Long): Offset2 {
        return this.delay(milliseconds)
    }


    @JvmStatic
    @Deprecated("")
    public suspend fun Buffer2.repeatBridge(occurrences: Long, period: Long): Offset2 {
        return this.repeat(occurrences, period)
    }

    @JvmStatic
    @Deprecated("")
    public fun Buffer2.scaleLong(offset: Long, factor: Int): Long {
        return this.scaleLong(offset, factor)
    }

    @JvmStatic
    @Deprecated("")
    public fun Buffer2.scaleLongs(offset: Long, factor: Long, add: Int): Long {
        return this.scaleLongs(offset, factor, add)
    }
}
