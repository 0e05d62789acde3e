/*
 * Base for frame holders around an Animator2: subclasses turn an ImageProxy into a Frame, handle
 * it in onFrameReady and report readiness, while this class keeps the animator, a replaceable Size
 * reference, a tag and an atomic ScanState.
 */
package app.ui

import android.util.Size
import androidx.camera.core.ImageProxy
import com.weltatro.bus.annotations.OpenForTesting
import java.util.concurrent.atomic.AtomicReference

@OpenForTesting
public abstract class AbstractViewHolder(
    animator: Animator2,
) {
    private val animator: Animator2 = animator
    /**
     * A var so setSize can swap in a reference shared with other code; getSizeRef returns
     * whichever one is current.
     */
    private var sizeRef: AtomicReference<Size> = AtomicReference(null)
    @JvmField protected val stateRef: AtomicReference<ScanState> = AtomicReference(ScanState.INITIAL)
    private var tag: Any? = null
    protected val listener: Animator2 get() = animator

    public abstract fun onFrameReady(frame: Frame)
    public fun getSizeRef(): AtomicReference<Size> = sizeRef
    public abstract fun isReady(): Boolean
    public fun getAnimator(): Animator2 = animator
    public open fun getTag(): Any? = tag
    public abstract fun onStopUpload()
    public abstract fun createFrame(imageProxy: ImageProxy): Frame?
    public open fun dispatch(slot: Int, vararg input: Any?): Any? = null
    public fun setSize(atomicReference: AtomicReference<Size>) { sizeRef = atomicReference }
    public fun getStateRef(): AtomicReference<ScanState> = stateRef
    /**
     * clearState goes to INITIAL and reset goes to IDLE, and isStateSet is true only for IDLE.
     */
    public open fun clearState() { stateRef.set(ScanState.INITIAL) }
    public open fun reset() { stateRef.set(ScanState.IDLE) }
    public fun isStateSet(): Boolean = stateRef.get() == ScanState.IDLE
}
