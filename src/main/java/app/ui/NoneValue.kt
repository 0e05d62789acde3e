/*
 * Singleton with an empty name and string form; it equals any NoneValue and has a fixed hash.
 */
package app.ui

object NoneValue : NamedBase("") {
    override fun equals(other: Any?): Boolean {
        return this === other || other is NoneValue
    }

    override fun hashCode(): Int {
        return 782841120
    }

    override fun toString(): String {
        return ""
    }
}
