/*
 * A single shared Module2 that equals only NullState instances and prints as empty.
 */
package app.ui

object NullState : Module2(true, true, null) {
    override fun equals(other: Any?): Boolean = this === other || other is NullState

    override fun hashCode(): Int = -1765746960

    override fun toString(): String = ""
}
