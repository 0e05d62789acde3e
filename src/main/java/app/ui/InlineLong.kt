/*
 * Inline wrapper around a Long; intValue keeps only its low 32 bits.
 */
package app.ui

@Marker4
@JvmInline
value class InlineLong(val long: Long) {
    val intValue: Int
        get() = long.toInt()
}
