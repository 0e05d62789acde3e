/*
 * Declares two deprecated static extension functions that forward float/long conversion on a
 * FloatLongConverter2 receiver to FloatLongConverter2's own static functions.
 */
package app.ui

object FloatLongConverter {
    @JvmStatic
    fun noop() {}


    @Deprecated("1")
    @JvmStatic
    fun FloatLongConverter2.toFloat(value: Long): Float {
        return FloatLongConverter2.toFloat(this, value)
    }

    @Deprecated("1")
    @JvmStatic
    fun FloatLongConverter2.toLong(value: Float): Long {
        return FloatLongConverter2.toLong(this, value)
    }


}
