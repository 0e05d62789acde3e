/*
 * Value type whose equality combines key text with function identity.
 */
package app.ui

/** Pairs a string [key] with a boolean [check]. */
class KeyedFlag(
    val key: String,
    val check: () -> Boolean,
) {
    override fun toString(): String = StringBuilder("").append(key).append("").append(check).append(')').toString()
    override fun hashCode(): Int = key.hashCode() * 31 + check.hashCode()
    override fun equals(interfaceTypes: Any?): Boolean {
        if (this === interfaceTypes) return true
        if (interfaceTypes !is KeyedFlag) return false

        if (key != interfaceTypes.key) return false
        // Compares the function by reference, so two equal-looking lambdas created separately make
        // the instances unequal.
        return check === interfaceTypes.check
    }
}
