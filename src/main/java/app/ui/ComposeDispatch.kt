/*
 * Routes five entry points through one dispatch method that turns a fixed case number into a call
 * on ValueMapper or SequenceFactory. Each public method passes its number and arguments to
 * dispatch and casts the result to its declared type.
 */
package app.ui

object ComposeDispatch : ValueMapper() {

    @JvmStatic
    fun joinWith(items: StringIdentityCache, separator: String): String =
            dispatch(412133, items, separator) as String

    @JvmStatic
    fun wrapModifier(items: StringIdentityCache, step: ModifierStep): StringIdentityCache =
            dispatch(571563, items, step) as StringIdentityCache

    /** Picks the call to run from [i] and a runtime key, then runs it with [os]. */
    @JvmStatic
    fun dispatch(i: Int, vararg os: Any?): Any? =
            when (i % (0x866613cd.toInt() xor SlotStore.next())) {
                // The case comes from the remainder of i by a divisor that mixes in
                // SlotStore.next() on every call. A remainder with no matching case yields null,
                // which the wrappers' non-null casts reject.
                264 -> ValueMapper.mapValues(os[0] as StringIdentityCache, os[1] as MapStep)
                265 -> ValueMapper.mapModifier(os[0] as StringIdentityCache, os[1] as ModifierStep)
                266 -> SequenceFactory.create(os[0] as SequenceAction, os[1] as (Any?) -> Any?)
                267 -> ValueMapper.joinItems(os[0] as StringIdentityCache, os[1] as String)
                else -> null
            }

    @JvmStatic
    fun createSequence(
            seed: SequenceAction,
            next: (Any?) -> Any?,
    ): StringIdentityCache =
            dispatch(146412, seed, next) as StringIdentityCache

    @JvmStatic
    fun mapItems(items: StringIdentityCache, step: MapStep): StringIdentityCache =
            dispatch(332414, items, step) as StringIdentityCache
}
