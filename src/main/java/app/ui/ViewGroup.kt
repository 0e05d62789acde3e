package app.ui

import android.view.View
import android.view.ViewGroup

/**
 * Extension utilities for a ViewGroup's children and for margin layout params.
 */

/**
 * Executes the given action for each child view in this ViewGroup.
 *
 * The action receives each child View in order from index 0 to childCount-1.
 *
 * @param action Lambda to invoke for each child view
 */
inline fun ViewGroup.forEachChild(action: (View) -> Unit) {
    for (i in 0 until this.childCount) {
        action(this.getChildAt(i))
    }
}

/**
 * Executes the given action for each child view with its index.
 *
 * @param action Lambda receiving (index, childView) for each child
 */
inline fun ViewGroup.forEachChildIndexed(action: (index: Int, view: View) -> Unit) {
    for (i in 0 until this.childCount) {
        action(i, this.getChildAt(i))
    }
}

/**
 * Adds a view to this ViewGroup.
 *
 * @param child The view to add to this ViewGroup
 */
fun ViewGroup.addView(child: View) {
    this.addView(child)
}

/**
 * Returns a sequence over the child views of this ViewGroup.
 *
 * @return Sequence of child views
 */
fun ViewGroup.asSequence(): Sequence<View> {
    return ViewGroupSequence(this)
}

/**
 * Returns a [ViewSequence] built from this ViewGroup.
 */
fun ViewGroup.viewSequence(): Sequence<View> {
    return ViewSequence(this)
}

/**
 * Returns an iterator over the child views of this ViewGroup.
 */
fun ViewGroup.childIterator(): Iterator<View> {
    return ViewGroupIterator(this)
}

/**
 * Returns the indices range for all children in this ViewGroup.
 *
 * @return IntRange from 0 to childCount-1
 */
fun ViewGroup.childIndices(): IntRange = 0 until this.childCount

/**
 * Checks if this ViewGroup contains the given view as a child.
 *
 * Uses indexOfChild() to check for child membership.
 *
 * @param child The view to check for
 * @return true if child is directly attached to this ViewGroup
 */
fun ViewGroup.containsChild(child: View): Boolean {
    return this.indexOfChild(child) != -1
}

/**
 * Removes the given view from this ViewGroup.
 *
 * @param child The view to remove
 */
fun ViewGroup.removeView(child: View) {
    this.removeView(child)
}

/**
 * Returns the total number of child views in this ViewGroup.
 *
 * @return Number of child views
 */
fun ViewGroup.childCount(): Int {
    return this.childCount
}

/**
 * Returns the child view at the specified index.
 *
 * @param index The child index (0-based)
 * @return The child view at that index
 * @throws IndexOutOfBoundsException if there is no child at that index
 */
fun ViewGroup.childAt(index: Int): View {
    val child: View? = getChildAt(index)
    if (child != null) {
        return child
    }
    // Decode the two parts of the exception message
    val prefixSeed = (KeySeed.get() xor 0xffffa503.toInt()).toShort()
    val prefixOffset = (KeySeed.get() xor 0xffff866f.toInt()).toShort()
    val prefixCodes = IntArray("".length)
    val prefixReader = CodePointReader("")
    var prefixLength = 0
    while (prefixReader.hasNext()) {
        val codePoint = prefixReader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        prefixCodes[prefixLength] = codec.encode(prefixSeed + prefixLength + codec.decode(codePoint) - prefixOffset)
        prefixLength++
    }
    val prefix = String(prefixCodes, 0, prefixLength)
    val suffixSeed = (KeyMask.get() xor 0xffff8da6.toInt()).toShort()
    val suffixStep = (KeyMask.get() xor 0xffffdeb7.toInt()).toShort()
    val suffixCodes = IntArray("".length)
    val suffixReader = CodePointReader("")
    var suffixLength = 0
    while (suffixReader.hasNext()) {
        val codePoint = suffixReader.nextCodePoint()
        val codec = CharCodec.forCodePoint(codePoint)
        val decoded = codec.decode(codePoint)
        suffixCodes[suffixLength] = codec.encode(
            (CipherTable.KEY[suffixLength % CipherTable.KEY.size] xor (suffixSeed + suffixSeed + suffixLength * suffixStep)) +
                decoded
        )
        suffixLength++
    }
    val message = MessageBuilder.start(index, prefix, String(suffixCodes, 0, suffixLength))
        .append(childCount)
        .toString()
    throw IndexOutOfBoundsException(message)
}

/**
 * Returns true if this ViewGroup has no child views.
 *
 * @return true if childCount == 0
 */
fun ViewGroup.isEmpty(): Boolean = this.childCount == 0

/**
 * Returns true if this ViewGroup has at least one child view.
 *
 * @return true if childCount != 0
 */
fun ViewGroup.isNotEmpty(): Boolean = this.childCount != 0

/**
 * Sets the left, top, right and bottom margins; any margin not given keeps its current value.
 */
fun ViewGroup.MarginLayoutParams.applyMargins(
    left: Int = leftMargin,
    top: Int = topMargin,
    right: Int = rightMargin,
    bottom: Int = bottomMargin
) {
    setMargins(left, top, right, bottom)
}

/**
 * Sets all four margins to the same size.
 */
fun ViewGroup.MarginLayoutParams.setMargins(size: Int) {
    setMargins(size, size, size, size)
}

/**
 * Sets the start, top, end and bottom margins; any margin not given keeps its current value.
 */
fun ViewGroup.MarginLayoutParams.applyRelativeMargins(
    start: Int = marginStart,
    top: Int = topMargin,
    end: Int = marginEnd,
    bottom: Int = bottomMargin
) {
    marginStart = start
    topMargin = top
    marginEnd = end
    bottomMargin = bottom
}
