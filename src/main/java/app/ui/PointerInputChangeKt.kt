package app.ui

/**
 * Returns true if the position changed from the previous event, ignoring consumed status.
 */
fun Input.isMoved(): Boolean {
    return positionChangeInternal(true) != Offset.Zero
}

/**
 * Returns true if the [Input] is now down (pressed) but wasn't in the previous event,
 * ignoring consumed status.
 */
fun Input.isNewPress(): Boolean {
    return !previousPressed && pressed
}

/**
 * Returns true if the [Input] is a new press event.  Being a new press event means that
 * the [Input] is now down (pressed) but wasn't the previous event.  Also consumed
 * [Input]s can not be new presses.
 */
fun Input.isJustPressed(): Boolean {
    return !isConsumed && !previousPressed && pressed
}

/**
 * Return true if the position (PointerInputChange.position) has changed compared to the previous
 * event.
 */
fun Input.hasPositionChange(): Boolean = positionChange() != Offset.Zero

/**
 * Return true if the [Input] is now up but was down (pressed) in the previous event,
 * ignoring consumed status.
 */
fun Input.isDownAndUnconsumed(): Boolean {
    return previousPressed && !pressed
}

/**
 * Return true if the [Input] was a "just-up" event.  A "just-up" [Input] is a defined as an
 * [Input] that wasn't previously consumed and wasn't previously up, but is now up.
 */
fun Input.isJustReleased(): Boolean {
    return !isConsumed && previousPressed && !pressed
}

/**
 * Returns true if the position (PointerInputChange.position) is outside the given bounds
 * (defined and 0 to [size]).  Also, if position is [Offset.Unspecified], then false
 * will be returned.
 *
 * For touch pointers, any area within the bounds enlarged by the [extendedTouchPadding]
 * will not be considered out of bounds.
 *
 * @param size the size (width and height) of the bounding rectangle.
 * @param extendedTouchPadding allow for additional padding around the [size] to accept
 * touch.  This can be useful when trying to have a larger touch region that should still be
 * considered [Input] down.
 */
fun Input.isOutOfBounds(size: Long, extendedTouchPadding: Long): Boolean {
    val paddingFactor = (type == PointerKind.Touch).toInt()
    val x = position.x
    val y = position.y
    val factor = paddingFactor.toFloat()
    val horizontalPadding = Float.fromBits((extendedTouchPadding shr 32).toInt()) * factor
    val verticalPadding = Float.fromBits((extendedTouchPadding and 0xFFFFFFFFL).toInt()) * factor
    return x > (size shr 32).toInt() + horizontalPadding || x < -horizontalPadding ||
        y < -verticalPadding || y > (size and 0xFFFFFFFFL).toInt() + verticalPadding
}

/**
 * Converts a boolean to 1 or 0.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * Returns true if the position (PointerInputChange.position) is outside the given bounds
 * (defined and 0 to [size]).  Also, if position is [Offset.Unspecified], then false
 * will be returned.
 */
@Deprecated(level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("this.isOutOfBounds(size, extendedTouchPadding)"), message = "Use isOutOfBounds() that supports minimum touch target")
fun Input.isOutOfBounds(size: Long): Boolean {
    val width = (size shr 32).toInt().toFloat()
    val height = (size and 0xFFFFFFFF).toInt().toFloat()
    val x = position.x
    val y = position.y
    return x < 0f || x > width || y < 0f || y > height
}

/**
 * The change in the position (PointerInputChange.position) since the previous event.  If the
 * change has been consumed, the change will be zero.
 */
fun Input.positionChange(): Offset {
    return positionChangeInternal(ignoreConsumed = false)
}

/**
 * The change in the position (PointerInputChange.position) since the previous event.  Unless
 * [ignoreConsumed] is set, a consumed change yields zero.
 */
fun Input.positionChangeInternal(ignoreConsumed: Boolean = false): Offset {
    val previousPos = previousPosition
    val currentPos = position
    val posDelta = currentPos - previousPos
    return if (!ignoreConsumed && isConsumed) {
        Offset.Zero
    } else {
        posDelta
    }
}

/**
 * The change in the position (PointerInputChange.position) since the previous event ignoring
 * consumed status.
 */
fun Input.positionChange2(): Offset {
    return positionChangeInternal(ignoreConsumed = true)
}

/**
 * Return true if the [Input] has already been consumed.
 */
@Deprecated(level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("isConsumed"), message = "Partial consumption has been deprecated. Use isConsumed instead")
fun Input.isConsumedLegacy(): Boolean {
    return isConsumed
}

/**
 * Return true if the [Input] has already been consumed.
 */
@Deprecated(level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("isConsumed"), message = "Partial consumption has been deprecated. Use isConsumed instead")
fun Input.isPartiallyConsumed(): Boolean {
    return isConsumed
}

/**
 * Sets the consumed field to true.
 */
@Deprecated(level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("consume()"), message = "Use consume() instead")
fun Input.consumeLegacy() {
    consume()
}

/**
 * Consumes the position change.
 */
@Deprecated(level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("if (positionChange() != Offset.Zero) consume()"), message = "Partial consumption has been deprecated. Use consume() instead.")
fun Input.consumePositionChange() {
    if (positionChange() != Offset.Zero) {
        consume()
    }
}

/**
 * Consumes the pressed status change if any occurred.
 */
@Deprecated(level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("if (pressed != previousPressed) consume()"), message = "Partial consumption has been deprecated. Use consume() instead.")
fun Input.consumePressChange() {
    if (pressed != previousPressed) {
        consume()
    }
}
