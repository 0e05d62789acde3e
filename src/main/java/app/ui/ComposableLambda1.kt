/*
 * Casts its single argument to TokenScope, sets that scope's text to a decoded string, and then
 * stores the held block under a decoded key in the map returned by modifyTokens.
 */
package app.ui

class ComposableLambda1(@JvmField val block: Function1Holder) : LambdaBase(1),
    SingleArgFunction<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = applyTokens(p1 as TokenScope) as Any

    fun applyTokens(
        it: TokenScope
    ): Unit {
        it.setText(
            TextDecoder.decode(
                "",
                (StringSeed.value() xor 0xffffb584.toInt()).toShort(),
                (StringSeed.value() xor 0xfffff21b.toInt()).toShort()
            )
        )
        // The block goes in after setText, so the text is already set on the scope when the token
        // entry is stored.
        it.modifyTokens().setValue(CharDecoder.decode("", (KeySeed.value() xor 0xffffab4f.toInt()).toShort()), block)
    }
}
