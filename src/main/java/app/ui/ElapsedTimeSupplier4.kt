/*
 * Supplies a boxed Offset on demand: the provider's elapsed offset when it has one, otherwise the
 * infinite offset.
 */
package app.ui

@CompiledInfo
class ElapsedTimeSupplier4(@JvmField val elapsedTimeProvider: SlotStore) : LambdaBase(0), Function0<Any?> {

    override fun invoke(): Any? {
        return Offset.box(computeOffset())
    }

    fun computeOffset(): Long {
        val offset = elapsedTimeProvider.elapsedOffset()
        if (offset != null) {
            return offset.value()
        }
        return Offset.Companion.getInfinite()
    }
}
