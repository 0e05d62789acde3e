/*
 * Packs two Coordinate arguments into a single PackedValue and stores it in target. Arguments that
 * are not Coordinate fail the cast.
 */
package app.ui

class PairSender(
    @JvmField val target: MutableValueHolder<PackedValue>
) : ArityLambda(2), BinaryFunction2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        send(p1 as Coordinate, p2 as Coordinate)
        return IntrinsicsKotlin.UNIT
    }

    fun send(first: Coordinate, second: Coordinate) {
        target.set(PackedValue.of(CoordinatePacking.pack(first, second)))
    }
}
