/*
 * Exposes minimum and maximum widths, read again from IntWrapper2 on every access.
 */
package app.ui

class ViewMetricsHolder {
    val minWidth: Int
        get() = IntWrapper2.min()

    val maxWidth: Int
        get() = IntWrapper2.max()
}
