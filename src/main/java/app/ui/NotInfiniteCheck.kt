/*
 * Yields true unless the time source's raw bits, with the top bit of each 32-bit half cleared,
 * equal one fixed pattern.
 */
package app.ui

class NotInfiniteCheck(@JvmField val timeSource: TimeSource3) : LambdaBase<Boolean>(0), ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        return timeSource.rawBits() and 0x7fffffff7fffffffL != 0x7fc000007fc00000L
    }
}
