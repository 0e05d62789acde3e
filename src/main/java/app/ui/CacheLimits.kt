/*
 * Exposes three Alignment values as read-only Int properties, each read through a getter.
 */
package app.ui

class CacheLimits {
    val defaultCapacity: Int
        get() = Alignment.End

    val start: Int
        get() = Alignment.Start

    val center: Int
        get() = Alignment.Center
}
