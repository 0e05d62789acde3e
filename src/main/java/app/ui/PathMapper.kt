package app.ui

object PathMapper : FunctionReferenceImpl(
    1,
    TokenValue2::class.java,
    ShiftedStrings.decode(
        "",
        (ReferenceKeySource.value() xor 0xfffffb0e.toInt()).toShort(),
        ReferenceKeySource.value().let { seed ->
            ((seed or 0xffffca44.toInt()) and (seed.inv() or (-13756).inv())).toShort()
        },
    ),
    ReferenceKeySource.value().let { seed ->
        MaskedStrings.decode("", ((seed or 0xffffef8f.toInt()) and (seed.inv() or (-4209).inv())).toShort())
    },
    0,
), Function1<TokenValue2, TokenValue2> {
    override fun invoke(p1: TokenValue2): TokenValue2 {
        return p1.mapResult()
    }
}
