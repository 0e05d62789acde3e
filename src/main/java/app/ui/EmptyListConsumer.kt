/*
 * Single-argument function that casts its argument to a list and discards it.
 */
package app.ui

object EmptyListConsumer : LambdaBase(1), SingleArgFunction {
    override fun invoke(p1: Any?) {
        consume(p1 as List<ValueCallback3>);
    }

    fun consume(list: List<ValueCallback3>) {
        // No-op
    }
}
