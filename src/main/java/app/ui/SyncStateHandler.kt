/*
 * Polls two rectangle-like settings for a text key and reports them together when either one
 * moves. Each setting is compared field by field with its own four-slot cache array, which
 * persists across calls. A mismatch refreshes that cache and pushes a new Point into the matching
 * holder.
 */
package app.ui

class SyncStateHandler(
    private val owner: CustomPropertyScope,
    private val text: String,
    private val cacheA: IntArray,
    private val holderA: ValueHolder24<Point>,
    private val cacheB: IntArray,
    private val holderB: ValueHolder24<Point>,
    private val callback: Function2<Point, Point, Unit>,
) : Function1<Controller3?, Unit> {
    override fun invoke(controller: Controller3?) {
        val settingA = owner.scope.syncState.getSetting(text)
        val valueA =
            settingA.value == cacheA[0] && settingA.top == cacheA[1] && settingA.right == cacheA[2] && settingA.bottom == cacheA[3]
        var changedA = 0
        if (!valueA) {
            cacheA[0] = settingA.value
            cacheA[1] = settingA.top
            cacheA[2] = settingA.right
            cacheA[3] = settingA.bottom
            holderA.set(Point(cacheA[0], cacheA[1], cacheA[2], cacheA[3]))
            changedA = 1
        }
        val settingB = owner.scope.syncState.getSettingB(text)
        val valueB =
            settingB.value == cacheB[0] && settingB.top == cacheB[1] && settingB.right == cacheB[2] && settingB.bottom == cacheB[3]
        // Starting from changedA makes the callback fire when either setting changed; for example,
        // if A is unchanged and B's top goes from 0 to 5, both points are still reported.
        var anyChanged = changedA
        if (!valueB) {
            cacheB[0] = settingB.value
            cacheB[1] = settingB.top
            cacheB[2] = settingB.right
            cacheB[3] = settingB.bottom
            holderB.set(Point(cacheB[0], cacheB[1], cacheB[2], cacheB[3]))
            anyChanged = 1
        }
        if (anyChanged != 0) {
            // A holder that has never been set is reported as Point.ZERO.
            val a = holderA.get() ?: Point.ZERO
            val b = holderB.get() ?: Point.ZERO
            callback(a, b)
        }
    }
}
