/*
 * Singleton prompt built with reset true and goTo false, whose text is produced at runtime from
 * the current salt.
 */
package app.ui

object EmptyState2 : ActorPrompt(reset = true, goTo = false) {
    override fun toString(): String {
        val salt = SaltTable.current()
        return StringCrypt.decodeLegacy("", ((salt or -5126) and (salt.inv() or (-5126).inv())).toShort())
    }

    override fun hashCode(): Int = 837467346

    override fun equals(other: Any?): Boolean = this === other || other is EmptyState2
}
