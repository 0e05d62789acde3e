/*
 * Each invocation calls DrawingUtils.draw with owner and a freshly read provider time.
 */
package app.ui

class LambdaAdapter2(
    val owner: HostScope,
    val provider: TimestampSource2
) : Function1<DrawScope, Unit> {

    override fun invoke(p1: DrawScope) {
        DrawingUtils.draw(p1, owner, provider.currentTime())
    }
}
