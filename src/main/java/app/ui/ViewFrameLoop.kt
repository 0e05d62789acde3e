package app.ui

import android.view.Choreographer
import android.view.View

/**
 * Runs queued requests one frame at a time while the view is attached
 * and its window is visible; stops polling when nothing is pending.
 */
class ViewFrameLoop(private val view: View) : ActionListener, ConsentListener,
    Runnable, Choreographer.FrameCallback {

    private val pending = ListHolder<BoolPredicate>(arrayOfNulls(16), 0)
    private val choreographer = Choreographer.getInstance()
    private var frameTime = 0L
    private var scheduled = false
    private var visible = false

    init {
        sampleFrameRate(view)
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (!visible) return
        this.frameTime = frameTimeNanos
        view.post(this)
    }

    override fun run() {
        if (pending.size() == 0 || !scheduled || !visible
            || view.windowVisibility != View.VISIBLE) {
            scheduled = false
            return
        }
        val deadline = NanoDeadline(frameOffset + frameTime)
        // Drop finished requests while time remains; stop at one that still
        // has work left or when the frame's time is used up.
        var holding = false
        while (pending.size() != 0 && !holding) {
            if (deadline.remaining() > 0L && !pending.items[0]!!.test(deadline)) {
                pending.removeAt(0)
            } else {
                holding = true
            }
        }
        if (holding) {
            choreographer.postFrameCallback(this)
        } else {
            scheduled = false
        }
    }

    override fun onAction(listener: BoolPredicate) {
        pending.add(listener)
        if (!scheduled) {
            scheduled = true
            view.post(this)
        }
    }

    override fun onAttached() {
        visible = true
    }

    override fun onDetached() {
        visible = false
        view.removeCallbacks(this)
        choreographer.removeFrameCallback(this)
    }

    override fun onReset() {}

    companion object {
        /** Length of one frame in nanoseconds, measured once from a view's display. */
        private var frameOffset: Long = 0L

        private fun sampleFrameRate(view: View) {
            if (frameOffset == 0L) {
                val refreshRate = view.display?.refreshRate ?: 60f
                frameOffset = (1_000_000_000 / refreshRate).toLong()
            }
        }
    }
}
