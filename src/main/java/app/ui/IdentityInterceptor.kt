/*
 * A stateless FrameTransform that returns every frame unchanged.
 */
package app.ui

object IdentityInterceptor : FrameTransform {
    override fun transform(frame: WindowLayoutTracker): WindowLayoutTracker = frame
}
