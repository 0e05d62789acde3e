/*
 * Routes a coroutine launch through a numeric selector. build packs its six arguments and passes
 * them to dispatch, which casts them back and calls FlowOpsTarget.launchDefault.
 */
package app.ui

import app.ui.SlotStore

object CoroutineHelper {
    @JvmStatic
    fun build(builder: FlowOpsTarget, source: Continuation6, timeoutMillis: Long, range: Continuation2<RangeHolder>, offset: Int, value: Any?): Any? {
        return dispatch(106289, builder, source, timeoutMillis, range, offset, value)
    }

    @JvmStatic
    fun dispatch(selector: Int, vararg p: Any?): Any? = when (selector % (0x866613cd.toInt() xor SlotStore.slot1())) {
        1 -> FlowOpsTarget.launchDefault(p[0] as FlowOpsTarget, p[1] as Continuation6, p[2] as Long, p[3] as Continuation2<RangeHolder>, p[4] as Int, p[5])

        else -> null
    }
}
