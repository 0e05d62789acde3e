/*
 * A two-argument function object that casts its inputs to a Composer and an Int. It then asks
 * owner to set a slot for argument and returns Unit2.
 */
package app.ui

internal class SlotWriter2(val owner: Owner, val argument: Any?, val flags: Int) : LambdaBase(2), SingleArgFunction {
    override fun invoke(p: Any?, q: Any?): Any? {
        val composer = p as Composer
        val slots = (q as Number).toInt()
        call(composer, slots)
        return Unit2
    }

    fun call(composer: Composer, slots: Int) {
        // Bit 0 is always forced on, so flags 4 becomes 5.
        owner.setSlot(argument, composer, Flag.fromInt(flags or 0x1))
    }
}
