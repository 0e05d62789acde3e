/*
 * Creates a MessageCollector, lets the block fill it, then returns it.
 */
package app.ui

fun buildMessageCollector(block: UnaryFunction<in MessageCollector, UnitResult>): MessageCollector {
    val collector = MessageCollector()
    block.invoke(collector)
    return collector
}
