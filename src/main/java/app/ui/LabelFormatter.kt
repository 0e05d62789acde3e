/*
 * Renders items as text, using a decoded fixed string when the item is the owner itself.
 */
package app.ui

internal class LabelFormatter(private val owner: BackingSet) :
        Function1<Any?, CharSequence> {
    override fun invoke(item: Any?): CharSequence = when {
        item === owner -> CryptoUtils.decode("~}mMT4", (SeedSource.current() xor 0xffff93b2.toInt()).toShort())
        else -> item.toString()
    }
}
