/*
 * Casts the argument to Number, turns it into a Long for accept, which does nothing, and returns
 * Unit.
 */
package app.ui

object LongConsumer : LambdaBase<Unit>(1), SingleArgFunction {
    override fun invoke(value: Any?): Any? {
        accept((value as Number).toLong())
        return Unit
    }

    fun accept(value: Long) {
    }
}
