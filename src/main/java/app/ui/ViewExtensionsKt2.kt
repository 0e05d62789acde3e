package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.OneShotPreDrawListener

/**
 * Returns a sequence that starts at this view's parent and walks up the parents.
 */
fun View.parentFlow(): IterableSource<ViewParent> {
    return Sequences2.identity(parent) { it.parent }
}

/**
 * Returns a sequence of views produced by [ViewTreeWalker] for this view.
 */
fun View.attachedFlow(): IterableSource<View> {
    return Sequences.create(ViewTreeWalker(this, null))
}

inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

inline var View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

inline var View.isGone: Boolean
    get() = visibility == View.GONE
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }

inline val View.leftMargin: Int
    get() {
        val lp = layoutParams
        return if (lp is ViewGroup.MarginLayoutParams) {
            lp.leftMargin
        } else 0
    }

inline val View.topMargin: Int
    get() {
        val lp = layoutParams
        return if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin
        } else 0
    }

inline val View.rightMargin: Int
    get() {
        val lp = layoutParams
        return if (lp is ViewGroup.MarginLayoutParams) {
            lp.rightMargin
        } else 0
    }

inline val View.bottomMargin: Int
    get() {
        val lp = layoutParams
        return if (lp is ViewGroup.MarginLayoutParams) {
            lp.bottomMargin
        } else 0
    }

inline val View.marginStart: Int
    get() {
        val lp = layoutParams
        return if (lp is ViewGroup.MarginLayoutParams) {
            lp.marginStart
        } else 0
    }

inline val View.marginEnd: Int
    get() {
        val lp = layoutParams
        return if (lp is ViewGroup.MarginLayoutParams) {
            lp.marginEnd
        } else 0
    }

inline fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    updateLayoutParamsTyped(block)
}

/**
 * Update view's layout params with a given [block] of code and apply it
 */
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParamsTyped(block: T.() -> Unit) {
    val params = layoutParams as T
    block(params)
    layoutParams = params
}

fun View.setPaddingExact(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) {
    setPadding(left, top, right, bottom)
}

fun View.setPaddingRelativeExact(start: Int = paddingStart, top: Int = paddingTop, end: Int = paddingEnd, bottom: Int = paddingBottom) {
    setPaddingRelative(start, top, end, bottom)
}

/**
 * Set padding to all sides.
 */
fun View.setAllPadding(size: Int) {
    setPadding(size, size, size, size)
}

/**
 * Draw entire view to a bitmap
 */
fun View.captureBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    check(isLaidOut) {
        StringDecoder4.decode(
            "",
            (RandomSource2.next() xor 0x2fc8).toShort(),
            (RandomSource2.next() xor 0x4b87).toShort()
        )
    }
    val bitmap = Bitmap.createBitmap(width, height, config)
    val c = Canvas(bitmap)
    c.translate(-scrollX.toFloat(), -scrollY.toFloat())
    draw(c)
    return bitmap
}

/**
 * Executes the given runnable on the UI thread after the specified delay.
 */
inline fun View.postDelayedRunnable(delayInMillis: Long, crossinline action: () -> Unit): Runnable {
    val runnable = Runnable { action() }
    postDelayed(runnable, delayInMillis)

    return runnable
}

/**
 * Executes the given runnable on the UI thread after the specified delay, synchronized with
 * choreographer animation frame.
 */
fun View.postOnAnimationDelayed(delayInMillis: Long, block: () -> Unit): Runnable {
    val runnable = Runnable { block() }
    postOnAnimationDelayed(runnable, delayInMillis)

    return runnable
}

/**
 * Invoke an [action] now if the view is laid out, otherwise once after its next layout.
 */
inline fun View.doOnLaidOut(crossinline action: (view: View) -> Unit) {
    if (isLaidOut && !isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                action(v)
            }
        })
    }
}

/**
 * Invoke an [action] once on the next layout of the view.
 */
inline fun View.onLayoutChanged(crossinline action: (view: View) -> Unit) =
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            v.removeOnLayoutChangeListener(this)
            action(v)
        }
    })

/**
 * Invoke an [action] now if the view is attached, otherwise once it gets attached.
 */
inline fun View.attachedAction(crossinline action: (view: View) -> Unit) {
    when {
        isAttachedToWindow -> action(this)
        else -> addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                this@attachedAction.removeOnAttachStateChangeListener(this)
                action(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Invoke an [action] now if the view is detached, otherwise once it gets detached.
 */
inline fun View.detachedAction(crossinline action: (view: View) -> Unit) {
    when {
        !isAttachedToWindow -> action(this)
        else -> addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                this@detachedAction.removeOnAttachStateChangeListener(this)
                action(v)
            }
        })
    }
}

inline fun View.onPreDraw(crossinline action: (View) -> Unit): OneShotPreDrawListener =
    OneShotPreDrawListener.add(this) { action(this) }
