/*
 * A serializable holder that always reports set and prints its value.
 */
package app.ui

import java.io.Serializable

internal class SerializableBox<T>(
    override val value: T
): ValueHolder20<T>, Serializable {
    override fun isSet() = true
    override fun toString(): String = "${value}"
}
