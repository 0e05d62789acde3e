/*
 * Turns one item into text by delegating to Cache2.itemText with the captured owner and separator.
 */
package app.ui

class SeparatorTransform(
    val owner: Cache2,
    val separator: String
) : LambdaBase(1), SingleArgFunction {
    override fun invoke(obj: Any?): CharSequence {
        return Cache2.itemText(owner, obj, separator)
    }
}
