/*
 * Adapts a Unit value producer to Runnable; running it invokes the producer.
 */
package app.ui

class PostedTask(private val producer: ValueProducer<Unit>) : Runnable {
    override fun run() {
        producer()
    }
}
