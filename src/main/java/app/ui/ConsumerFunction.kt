/*
 * Adapts a BinaryFunction2 consumer into a one-argument function that passes its argument on and
 * returns UnitValue.
 */
package app.ui

class ConsumerFunction(
    private val consumer: BinaryFunction2
) : LambdaBase(1), SingleArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        consume(p1)
        return UnitValue.INSTANCE
    }

    fun consume(obj: Any?) {
        consumer.accept(obj)
    }
}
