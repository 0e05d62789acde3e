/*
 * Turns a LabelValue into a CharSequence through its decodeLabel result.
 */
package app.ui

object StringToCharSequence : LambdaBase(1), SingleArgFunction {

    override fun invoke(s: Any?): Any? = charSequenceOf((s as LabelValue).decodeLabel())

    fun charSequenceOf(s: String): CharSequence = s
}
