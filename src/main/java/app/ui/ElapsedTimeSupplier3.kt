/*
 * A zero-argument producer that reads the held Rect3's packed Long through invokeRaw and wraps it
 * as PackedInts on each call.
 */
package app.ui

class ElapsedTimeSupplier3 : LambdaBase, ValueProducer<PackedInts> {
    @JvmField
    val requestRect: Rect3

    constructor(requestRect: Rect3) : super(0) {
        this.requestRect = requestRect
    }

    override fun invoke(): PackedInts {
        return PackedInts.fromRaw(invokeRaw())
    }

    fun invokeRaw(): Long {
        return this.requestRect.packedValue()
    }

}
