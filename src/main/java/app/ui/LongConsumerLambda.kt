/*
 * A single shared one-argument function that converts any Number argument to Long and then does
 * nothing with it.
 */
package app.ui

internal object LongConsumerLambda : LambdaBase<Unit>(1),
    SingleArgFunction<Any?, Unit> {
    override fun invoke(p1: Any?) {
        this.consume((p1 as Number).toLong())
    }

    fun consume(index: Long) {
    }
}
