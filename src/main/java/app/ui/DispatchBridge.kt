/*
 * create packs its seven arguments into dispatch under op 365366. dispatch picks a branch from op
 * modulo a value built from a constant xored with SlotStore.next(). Branch 1 calls
 * RequestFactory.create, and every other result yields null.
 */
package app.ui

object DispatchBridge {
    fun create(factory: RequestFactory, code: Int, tag: String, animator: Animator2, marker: ObserverMarker, flag: Int, extra: Any?): ElementPair? =
        dispatch(365366, factory, code, tag, animator, marker, flag, extra) as ElementPair?

    fun dispatch(op: Int, vararg args: Any?): Any? = when (op % (0x866613cd.toInt() xor SlotStore.next())) {
        // The casts read the arguments back in the order create packed them.
        1 -> RequestFactory.create(args[0] as RequestFactory, args[1] as Int, args[2] as String, args[3] as Animator2, args[4] as ObserverMarker, args[5] as Int, args[6])
        else -> null
    }
}
