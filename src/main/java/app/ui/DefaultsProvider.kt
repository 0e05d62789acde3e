/*
 * Supplies Defaults2.DEFAULT each time it is invoked as a value producer.
 */
package app.ui

object DefaultsProvider : ValueProducer<Defaults2> {
    override operator fun invoke(): Defaults2 {
        return Defaults2.DEFAULT
    }
}
