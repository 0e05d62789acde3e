/*
 * Wraps a single Long, exposed as value, in a Base subclass.
 */
package app.ui

class LongValue4(l: Long) : Base() {
    val value: Long = l
}
