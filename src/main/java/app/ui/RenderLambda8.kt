/*
 * Captures the arguments of a render call and replays them into KeyTable.render when invoked with
 * a composer and an int.
 */
package app.ui

class RenderLambda8(
    @JvmField val composer: IntListProvider,
    @JvmField val modifier: Modifier3,
    @JvmField val flagEnabled: PageHost,
    @JvmField val effect: Binding,
    @JvmField val style: Boolean,
    @JvmField val onCanceled: ArrayTransform,
    @JvmField val painter: ScrollAnimationBase,
    @JvmField val scrollConversion: ScrollConverter,
    @JvmField val enabled: Boolean,
    @JvmField val scrollDeltaConverter: ScrollEffect,
    @JvmField val content2: Callback1<in GridItemScope, UnitValue>,
    @JvmField val bits: Int,
    @JvmField val supplementalEffect: Int,
    @JvmField val flags: Int
) : LambdaBase(2), Callback2 {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        // The generic entry point expects a GroupComposer and a Number; other argument types fail
        // these casts with ClassCastException.
        invoke(p0 as GroupComposer, (p1 as Number).toInt())
        return UnitValue.INSTANCE
    }

    fun invoke(composer: GroupComposer, invalid: Int) {
        // bits gets its lowest bit set before FlagUtils2.updateChangedFlags, e.g. 4 becomes 5;
        // supplementalEffect goes through the same call unmodified and flags is passed as is.
        KeyTable.render(
            this.composer,
            modifier,
            flagEnabled,
            effect,
            style,
            onCanceled,
            painter,
            scrollConversion,
            enabled,
            scrollDeltaConverter,
            content2,
            composer,
            FlagUtils2.updateChangedFlags(bits or 1),
            FlagUtils2.updateChangedFlags(supplementalEffect),
            flags
        )
    }
}
