/*
 * Supplies a Paint2 by calling PaintFactory.create on every invocation.
 */
package app.ui

internal object DefaultProvider2 : ValueProducer<Paint2> {
    override fun invoke(): Paint2 = PaintFactory.create()
}
