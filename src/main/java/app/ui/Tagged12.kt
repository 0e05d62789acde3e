/*
 * Abstract base holding an immutable integer type; @JvmField avoids a generated getter clashing
 * with getType().
 */
package app.ui

abstract class Tagged12<T>(@JvmField val type: Int) {
    fun getType(): Int = type
}
