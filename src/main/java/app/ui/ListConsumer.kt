/*
 * Casts its argument to a ValueCallback3 list, hands it on, returns Unit.
 */
package app.ui

object ListConsumer : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        consume(value as List<ValueCallback3>)
        return Unit
    }

    fun consume(list: List<ValueCallback3>) {}
}
