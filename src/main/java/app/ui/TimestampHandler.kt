/*
 * Casts its argument to Number and passes it as a Long to consume, whose body is empty; INSTANCE
 * is a shared instance.
 */
package app.ui

class TimestampHandler : LambdaBase<Unit>(1),
    SingleArgFunction<Any?, Unit> {

    fun consume(value: Long) {}

    override fun invoke(input: Any?) {
        consume((input as Number).toLong())
    }

    companion object {
        @JvmField
        val INSTANCE = TimestampHandler()
    }
}
