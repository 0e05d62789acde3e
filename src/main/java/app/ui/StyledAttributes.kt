package app.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Run [block] with a [TypedArray] of the given [attrs] then recycle it.
 */
public inline fun Context.obtainStyled(
    set: AttributeSet? = null,
    attrs: IntArray,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    block: SingleArgFunction<in TypedArray, Unit>
) {
    val array = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    block.invoke(array)
    array.recycle()
}

/**
 * Looks up a service of type [T] for this context.
 */
public inline fun <reified T : Any> Context.systemService(): T? =
    ServiceLocator.lookup(this, T::class.java)

/**
 * Obtain styled attributes from an explicit style resource and recycle them afterwards.
 */
public inline fun Context.obtainStyledByResource(
    resId: Int,
    attrs: IntArray,
    block: SingleArgFunction<in TypedArray, Unit>
) {
    val array = obtainStyledAttributes(resId, attrs)
    block.invoke(array)
    array.recycle()
}
