/*
 * Helpers that build pointer-change values and run an action over pointer passes. The with*
 * functions and createChange pack an x and y float pair into one Long, with x bits high and y bits
 * low, and return a new PropertyInfo that keeps the old change's id, time, flag and position as
 * its previous state. The forEach* functions turn one pass, all three passes, an array or a list
 * into a List and hand it to forEachIn, which calls the action once per pass with the extent. Each
 * *Default variant replaces masked arguments with defaults before calling its base function.
 */
@file:JvmName("PathKt")

package app.ui

/**
 * Moves the change forward: time grows by timeDelta and the unpacked position by dx and dy, so an
 * origin of (1, 2) with dx 3 and dy 4 becomes (4, 6).
 */
fun withOffsetAndScale(change: PropertyInfo, timeDelta: Long, dx: Float, dy: Float): PropertyInfo {
    val id = change.slot1()
    val oldTime = change.timestamp()
    val oldFlag = change.flagEnabled()
    val oldPosition = change.packedOrigin()
    val newTime = change.timestamp() + timeDelta
    // The high 32 bits hold x's float bits and the low 32 bits hold y's.
    val x = Float.fromBits((change.packedOrigin() shr 32).toInt()) + dx
    val y = Float.fromBits((change.packedOrigin() and 0xffffffffL).toInt()) + dy
    val xBits = x.toRawBits().toLong()
    // Masking y to 32 bits stops the sign extension of a negative y's bits from overwriting x in
    // the high half.
    val newPosition = OffsetBits.of(y.toRawBits().toLong() and 0xffffffffL or (xBits shl 32))
    return PropertyInfo(id, newTime, newPosition, true, 1.0f, oldTime, oldPosition, oldFlag, false, 0, 0L, 1536, null)
}

fun forSinglePass(
    action: Action33<in PointerEventState, in PointerPass, in Position, Unit>,
    state: PointerEventState,
    pass: PointerPass,
    extent: Long
) {
    forEachIn(action, state, CollectionsJvm.listOfOne(pass), extent)
}

fun forEachAll(
    action: Action33<in PointerEventState, in PointerPass, in Position, Unit>,
    state: PointerEventState,
    extent: Long
) {
    forEachIn(action, state,
        ListFactory.fromArray(arrayOf(PointerPass.FIRST, PointerPass.SECOND, PointerPass.THIRD)), extent)
}

/**
 * Copies the change with a new time while keeping its position, and passes false as the fourth
 * argument where the other builders pass true.
 */
fun withDuration(change: PropertyInfo, time: Long): PropertyInfo {
    val id = change.slot1()
    val oldTime = change.timestamp()
    val oldFlag = change.flagEnabled()
    val oldPosition = change.packedOrigin()
    val position = change.packedOrigin()
    return PropertyInfo(id, time, position, false, 1.0f, oldTime, oldPosition, oldFlag, false, 0, 0L, 1536, null)
}

fun forEachAllDefault(
    action: Action33<in PointerEventState, in PointerPass, in Position, Unit>,
    state: PointerEventState,
    extent: Long,
    mask: Int,
    marker: Any?
) {
    var resolved = extent
    // Mask bit 2 swaps in an extent whose two 32-bit halves are both Int.MAX_VALUE.
    if ((mask and 2) != 0) {
        val max = Int.MAX_VALUE.toLong()
        resolved = Position.create(max and 0xffffffffL or (max shl 32))
    }
    forEachAll(action, state, resolved)
}

fun forEachSegment(
    action: Action33<in PointerEventState, in PointerPass, in Position, Unit>,
    state: PointerEventState,
    passes: Array<PointerPass>,
    extent: Long
) {
    forEachIn(action, state, ArraysJvm.asList(passes), extent)
}

/**
 * Mask bit 2 zeroes x and bit 4 zeroes y, while time is passed through unchanged.
 */
fun withPositionDefault(change: PropertyInfo, time: Long, x: Float, y: Float, mask: Int, marker: Any?): PropertyInfo {
    return withPosition(change, time, if ((mask and 2) != 0) 0.0f else x, if ((mask and 4) != 0) 0.0f else y)
}

/**
 * Current and previous positions both start at (x, y) and the previous time equals time, so the
 * new change begins with no movement.
 */
fun createChange(id: Long, time: Long, x: Float, y: Float, samples: List<ChangeSample>?): PropertyInfo {
    val change = PropertyInfo(IdValue.of(id), time,
        OffsetBits.of((x.toRawBits().toLong() shl 32)
            or (y.toRawBits().toLong() and 0xffffffffL)), true, 1.0f, time,
        OffsetBits.of((x.toRawBits().toLong() shl 32)
            or (y.toRawBits().toLong() and 0xffffffffL)), false, false, 0, 0L, 1536, null)
    // Only a non-null, non-empty samples list leads to a copy through copyDefault that carries the
    // samples; otherwise the fresh change is returned as built.
    return if (samples != null && !samples.isEmpty())
        PropertyInfo.copyDefault(change, 0L, 0L, 0L, false, 0L, 0L, false, 0, samples, 0L, 767, null) else change
}

fun withPosition(change: PropertyInfo, time: Long, x: Float, y: Float): PropertyInfo {
    val id = change.slot1()
    val oldTime = change.timestamp()
    val oldFlag = change.flagEnabled()
    val oldPosition = change.packedOrigin()
    val position = OffsetBits.of((x.toRawBits().toLong() shl 32)
        or (y.toRawBits().toLong() and 0xffffffffL))
    return PropertyInfo(id, time, position, true, 1.0f, oldTime, oldPosition, oldFlag, false, 0, 0L, 1536, null)
}

fun forSinglePassDefault(
    action: Action33<in PointerEventState, in PointerPass, in Position, Unit>,
    state: PointerEventState,
    pass: PointerPass,
    extent: Long,
    mask: Int,
    marker: Any?
) {
    var resolved = extent
    if ((mask and 4) != 0) {
        val max = Int.MAX_VALUE.toLong()
        resolved = Position.create(max and 0xffffffffL or (max shl 32))
    }
    forSinglePass(action, state, pass, resolved)
}

fun withOffsetAndScaleDefault(change: PropertyInfo, timeDelta: Long, dx: Float, dy: Float, mask: Int, marker: Any?): PropertyInfo {
    return withOffsetAndScale(change, timeDelta, if ((mask and 2) != 0) 0.0f else dx, if ((mask and 4) != 0) 0.0f else dy)
}

fun createChangeDefault(id: Long, time: Long, x: Float, y: Float, samples: List<ChangeSample>?, mask: Int, marker: Any?): PropertyInfo {
    // Bits 2, 4, 8 and 0x10 replace time with 0, x and y with 0f, and samples with null; for
    // example, mask 6 zeroes time and x but keeps y and samples.
    return createChange(id, if ((mask and 2) != 0) 0L else time, if ((mask and 4) != 0) 0.0f else x,
        if ((mask and 8) == 0) y else 0.0f,
        if ((mask and 0x10) != 0) null else samples)
}

fun forEachSegmentDefault(
    action: Action33<in PointerEventState, in PointerPass, in Position, Unit>,
    state: PointerEventState,
    passes: Array<PointerPass>,
    extent: Long,
    mask: Int,
    marker: Any?
) {
    var resolved = extent
    // Mask bit 4 replaces the extent with one whose halves are both Int.MAX_VALUE.
    if ((mask and 4) != 0) {
        val max = Int.MAX_VALUE.toLong()
        resolved = Position.create(max and 0xffffffffL or (max shl 32))
    }
    forEachSegment(action, state, passes, resolved)
}

fun forEachIn(
    action: Action33<in PointerEventState, in PointerPass, in Position, Unit>,
    state: PointerEventState,
    passes: List<PointerPass>,
    extent: Long
) {
    // A state with no changes skips the passes and throws IllegalArgumentException, and a state
    // with changes but an empty pass list throws the same exception type.
    if (!state.changes().isEmpty()) {
        if (passes.isEmpty()) {
            val message = StringDecoder.decode("",
                (SeedIds.slot1() xor 0xffffc0ab.toInt()).toShort())
            throw IllegalArgumentException(message)
        }
        val size = passes.size
        // Passes run in list order, so forEachAll applies FIRST, SECOND and THIRD in that
        // sequence, each with the same extent value.
        for (index in 0 until size) {
            action.invoke(state, passes[index], Position.box(extent))
        }
        return
    }
    // Decode the error message
    val key = (BaseIds.slot1() xor 0x3f55).toShort()
    val offset = (BaseIds.slot1() xor 0x3a07).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val entry = CharEntry.of(codePoint)
        codes[count] = entry.charOf(key + count + entry.codeOf(codePoint) + offset)
        count++
    }
    val message = String(codes, 0, count)
    throw IllegalArgumentException(message)
}

fun forEachInDefault(
    action: Action33<in PointerEventState, in PointerPass, in Position, Unit>,
    state: PointerEventState,
    passes: List<PointerPass>,
    extent: Long,
    mask: Int,
    marker: Any?
) {
    var resolved = extent
    // Mask bit 4 replaces the extent with one whose halves are both Int.MAX_VALUE before forEachIn
    // runs.
    if ((mask and 4) != 0) {
        val max = Int.MAX_VALUE.toLong()
        resolved = Position.create(max and 0xffffffffL or (max shl 32))
    }
    forEachIn(action, state, passes, resolved)
}
