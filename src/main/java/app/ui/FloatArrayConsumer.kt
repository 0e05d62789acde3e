/*
 * A one-argument callback that reads a float array from a MatrixOps argument. Only while its
 * FlowItem is active, it passes that array to the provider FlowRegistry gives for the item. Any
 * other argument type makes the cast throw.
 */
package app.ui

private class FloatArrayConsumer(val item: FlowItem) : LambdaBase<Any?>(1),
    SingleArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val floats = (p1 as MatrixOps).floatValues()

        applyFloats(floats)

        return Unit
    }

    private fun applyFloats(floats: FloatArray) {
        if (item.isActive()) {
            val provider = FlowRegistry.lookup(item)
            provider.update(item, floats)
        }
    }
}
