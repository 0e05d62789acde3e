/*
 * invoke hands the two nullable positions to invokeSafely, which forwards them to
 * faceStateSource.updateRange.
 */
package app.ui

class SafeLongInvoker(
    val faceStateSource: FaceStateSource
) : BinaryFunction2<Long?, Long?, Unit> {

    override operator fun invoke(pos1: Long?, pos2: Long?) = this.invokeSafely(pos1, pos2)

    fun invokeSafely(pos1: Long?, pos2: Long?) {
        try {
            faceStateSource.updateRange(pos1, pos2)
        } catch (e: IllegalArgumentException) {
            // Rejected ranges are ignored
        }
    }
}
