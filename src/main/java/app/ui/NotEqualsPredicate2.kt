/*
 * True when an Input's key differs from Keys.defaultValue().
 */
package app.ui

internal object NotEqualsPredicate2 : SingleArgFunction<Input, Boolean> {
    override fun invoke(p: Input) = p.key() != Keys.defaultValue()
}
