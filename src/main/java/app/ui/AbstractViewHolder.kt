package app.ui

import android.util.Size
import com.weltatro.bus.annotations.OpenForTesting
import java.util.concurrent.atomic.AtomicReference

@OpenForTesting
public abstract class AbstractViewHolder(
    animator: Animator2,
) {
    private val animator: Animator2 = animator
    private var sizeRef: AtomicReference<Size> = AtomicReference(null)
    private val stateRef: AtomicReference<ScanState> = AtomicReference(ScanState.INITIAL)
    private var tag: Any? = null

    public abstract fun bind(drawableSpec: RememberedLambda)
    public fun getSizeRef(): AtomicReference<Size> = sizeRef
    public abstract fun isReady(): Boolean
    public fun getAnimator(): Animator2 = animator
    public open fun getTag(): Any? = tag
    public abstract fun release()
    public abstract fun createSpec(imageProxy: ImageProxy): RememberedLambda
    public fun setSize(atomicReference: AtomicReference<Size>) { sizeRef = atomicReference }
    public fun getStateRef(): AtomicReference<ScanState> = stateRef
    public open fun clearState() { stateRef.set(ScanState.INITIAL) }
    public open fun reset() { stateRef.set(ScanState.READY) }
    public fun isStateSet(): Boolean = stateRef.get() == ScanState.READY
}
