/*
 * Continuation frame holding the resume label, result and spilled locals for
 * MediaControllerPlaybackState3.resume.
 */
package app.ui

class ContinuationState13(completion: Continuation2<in ContinuationState13>) : ContinuationImpl7(completion) {
    @JvmField
    var pilotValue: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var status = 0

    @JvmField
    var orientation = 0

    @JvmField
    var alpha = 0

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        // The sign bit is set on label before resume is re-entered with this frame.
        this.label = this.label or Int.MIN_VALUE
        return MediaControllerPlaybackState3.resume(null, this)
    }
}
