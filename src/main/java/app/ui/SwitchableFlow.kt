/*
 * Holds the pointer-input settings behind a SwitchBase: a RippleScope that gesture blocks run in,
 * an enabled flag, a changed flag and two callbacks for packed offsets. runScoped starts a block
 * through the scope. dispatchA and dispatchB unpack a Long and pass the result to the matching
 * callback. update swaps in new values and tells the base through notifyChanged whether the scope
 * or the changed flag differed.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SwitchableFlow(
    private var scope: RippleScope,
    filter: SingleArgFunction<Input, Boolean>,
    directOrRippleNotNull: Boolean,
    initialRippleRenderer: ChunkSource,
    enabled: Boolean,
    changed: Boolean,
    rippleOrNullWrapper: SingleArgFunction<Offset, Unit>,
    detectPressWrapper: SingleArgFunction<Offset2, Unit>
) : SwitchBase(
    filter = filter,
    initialRadius = directOrRippleNotNull,
    initialColor = initialRippleRenderer,
    scopeUpdated = null
) {

    private var enabled: Boolean = enabled

    private var changed: Boolean = changed

    private var rippleOrNullWrapper: SingleArgFunction<Offset, Unit> = rippleOrNullWrapper

    private var detectPressWrapper: SingleArgFunction<Offset2, Unit> = detectPressWrapper

    override fun isEnabledFlag(): Boolean {
        return enabled
    }

    override fun runScoped(block: Function2<SingleArgFunction<DeltaEvent, Unit>, Continuation<Unit>, Any?>, continuation: Continuation<Unit>): Any? {
        // A COROUTINE_SUSPENDED marker from runWith is returned at once so the caller suspends;
        // any other result is dropped in favour of Unit.
        scope.runWith(Job4, ScopeBlock(block, this, null), continuation).takeIf { it == COROUTINE_SUSPENDED }?.let { return it }
        return Unit
    }

    override fun dispatchA(packedOffset: Long) {
        this.rippleOrNullWrapper.invoke(Offset.toOffset(packedOffset))
    }

    override fun dispatchB(packedLongWithHighFlag: Long) {
        this.detectPressWrapper.invoke(Offset2.fromLong(packedLongWithHighFlag))
    }

    fun update(radius: RippleScope, filter: SingleArgFunction<Input, Boolean>, directOrRippleNotNull: Boolean, initialRippleRenderer: ChunkSource, enabled: Boolean, changed: Boolean, rippleOrNullWrapper: SingleArgFunction<Offset, Unit>, detectPressWrapper: SingleArgFunction<Offset2, Unit>) {
        // Only a new scope or a flipped changed flag counts as a change. The callbacks and enabled
        // are replaced on every call without raising it.
        var radiusChanged = false
        if (this.scope != radius) {
            this.scope = radius
            radiusChanged = true
        }
        if (this.changed != changed) {
            this.changed = changed
            radiusChanged = true
        }
        this.rippleOrNullWrapper = rippleOrNullWrapper
        this.detectPressWrapper = detectPressWrapper
        this.enabled = enabled
        notifyChanged(filter, directOrRippleNotNull, initialRippleRenderer, null, radiusChanged)
    }

    // When `changed` is set, flips the sign bit of both packed 32-bit halves.
    private fun packed(packedOffset: Long): Long {
        // Example: with changed set, halves 0x00000001 and 0x00000002 become 0x80000001 and
        // 0x80000002 before Offset.pack; with it clear the value passes through untouched.
        return if (changed) Offset.pack(packedOffset xor 0x8000000080000000UL.toLong()) else packedOffset
    }

    companion object {

        const val LIMIT = 8

    }
}
