/*
 * Runs, as a two-argument suspendable block, the collection of the activity's presenter events
 * into an EventHandler2 bound to that same activity. Every entry point passes a fixed id to route,
 * which reduces it by a modulus built from DispatchSeed and picks the action from the remainder.
 * The label field carries the resume point between calls, so invokeSuspend continues where the
 * previous suspension left off.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceTermsActivity

public class FaceTermsCoroutine(
    @JvmField val activity: FaceTermsActivity,
    completion: Completion<in FaceTermsCoroutine>
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    @JvmField
    var label = 0

    // Routes calls by an id that is reduced with a runtime seed.
    private fun route(id: Int, vararg args: Any?): Any? {
        // The divisor depends on DispatchSeed at runtime, so the branch an id reaches is fixed
        // only when the call happens; unmatched remainders go to the superclass dispatch.
        val reduced = id % (0x866613cd.toInt() xor DispatchSeed.value())
        return when (reduced) {
            // Builds a fresh coroutine for the scope and completion, then starts it by running its
            // state machine with Unit as the first result.
            1 -> (create(args[0] as TaskScope, args[1] as Completion<*>) as FaceTermsCoroutine)
                .invokeSuspend(Unit)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val completion = args[1] as Completion<in FaceTermsCoroutine>
                // The new instance shares the activity but starts with label 0, so each created
                // coroutine runs its own collection from the beginning.
                FaceTermsCoroutine(activity, completion)
            }
            6 -> {
                val result = args[0]
                val suspended = Suspension.marker()
                val state = label
                if (state != 0) {
                    // A label other than 0 or 1 is never set by this code, so reaching this branch
                    // ends in IllegalStateException.
                    if (state != 1) {
                        // Decodes the obfuscated message.
                        val key = (StateSeed.value() xor 0xffffd45e.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = CodePointCursor("")
                        var length = 0
                        while (cursor.hasNext()) {
                            val codePoint = cursor.next()
                            val mapper = CodePointMapper.of(codePoint)
                            val offset = mapper.read(codePoint)
                            val doubled = (key.toInt() and key.toInt()) + (key.toInt() or key.toInt())
                            codes[length] = mapper.write(
                                offset - ((doubled and key.toInt()) + (doubled or key.toInt()) + length)
                            )
                            length++
                        }
                        val message = String(codes, 0, length)
                        throw IllegalStateException(message)
                    }
                    // Resumed after collection: a failed result is rethrown here, otherwise
                    // control falls to the throw below, because collection ending normally is
                    // treated as unreachable.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val events = FaceTermsActivity.presenterFor(activity).events()
                    val collector = EventHandler2(activity)
                    // Set before collect so that, if collect suspends, the later resumption lands
                    // in the label 1 branch instead of starting collection again.
                    label = 1
                    // The suspension marker goes straight back to the caller; any other return
                    // falls through to the throw below.
                    if (events.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw NothingReturnedException()
            }
            1226 -> {
                @Suppress("UNCHECKED_CAST")
                val completion = args[1] as Completion<in Unit>
                invoke(args[0] as TaskScope, completion)
            }
            else -> super.dispatch(reduced, *args)
        }
    }

    /**
     * The cast assumes the routed branch returns a coroutine instance.
     */
    override fun create(value: Any?, completion: Completion<*>): Completion<Unit> {
        @Suppress("UNCHECKED_CAST")
        return route(597873, value, completion) as Completion<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = route(539309, p1, p2)

    override fun invokeSuspend(result: Any?): Any? = route(518160, result)

    fun invoke(scope: TaskScope, completion: Completion<in Unit>): Any? = route(99646, scope, completion)

    override fun dispatch(id: Int, vararg args: Any?): Any? = route(id, *args)
}
