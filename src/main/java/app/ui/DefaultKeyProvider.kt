/*
 * Each call asks Constants2.create for a holder that starts with an empty string.
 */
package app.ui

object DefaultKeyProvider : () -> MutableValueHolder<String> {
    override fun invoke(): MutableValueHolder<String> = Constants2.create("")
}
