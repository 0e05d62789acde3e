package app.ui

class Creator {

    fun blank(): Slot = Slot.BLANK

    fun ofFirst(ctx: KClassHolder): Slot = Slot(Kind.FIRST, ctx)

    fun ofSecond(ctx: KClassHolder): Slot = Slot(Kind.SECOND, ctx)

    fun ofThird(ctx: KClassHolder): Slot = Slot(Kind.THIRD, ctx)
}
