/*
 * A shared zero-argument producer that returns a new Item3(true) on each call.
 */
package app.ui

object DefaultOptions2 : LambdaBase<Item3>(0),
    ValueProducer<Item3> {

    override fun invoke(): Item3 {
        return Item3(true)
    }
}
