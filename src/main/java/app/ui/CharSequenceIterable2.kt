/*
 * Exposes any CharSequence as an Iterable of chars, handing iteration to TextUtils2.iterate.
 */
package app.ui

class CharSequenceIterable2(
    val sequence: CharSequence
) : Iterable<Char> {
    override fun iterator(): Iterator<Char> {
        return TextUtils2.iterate(sequence)
    }
}
