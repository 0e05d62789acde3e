/*
 * Runs a two-argument suspend lambda bound to a StartupActivity as a resumable state machine. The
 * label field records where execution resumes. Every entry point (create, invoke, invokeSuspend,
 * execute and dispatch) forwards to route. In route, the selector's remainder against a runtime
 * key picks a branch, and unmatched remainders go to the superclass dispatch. The body asks the
 * activity's account for its current route, and if there is one, awaits cancelActivation, possibly
 * suspending there. Finally it sets the account's route to null.
 */
package app.ui

import com.weltatro.bus.activities.StartupActivity
import kotlin.Function2 as BinaryFunction
import kotlin.coroutines.Continuation as ResumeHandle
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope as TaskScope

@Suppress("UNCHECKED_CAST")
@ClassTag
class StartupActivityCoroutine(
    @JvmField val activity: StartupActivity,
    completion: ResumeHandle<in StartupActivityCoroutine>?
) : SuspendLambdaBase2(2, completion as ResumeHandle<Any?>?), BinaryFunction<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    // The selector is reduced by a runtime key; each remainder picks one operation.
    private fun route(selector: Int, vararg args: Any?): Any? {
        // The superclass receives this reduced value, not the original selector.
        val reduced = selector % (0x866613cd.toInt() xor DispatchKey.value())
        val outcome: Any? = when (reduced) {
            // A fresh instance is built, then started with Unit, so each call runs with its own
            // label starting at 0.
            1 -> (create(args[0] as TaskScope, args[1] as ResumeHandle<*>) as StartupActivityCoroutine)
                .invokeSuspend(Unit)
            // Only args[1] is used, as the completion. The new instance shares the same activity.
            3 -> StartupActivityCoroutine(activity, args[1] as ResumeHandle<in StartupActivityCoroutine>)
            6 -> {
                val result = args[0]
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Rethrows the failure if the incoming result carries one.
                        ResultChecks.throwOnFailure(result)
                        val route = activity.account.currentRoute()
                        if (route != null) {
                            // Set before the call, so that a later resumption enters the label-1
                            // branch instead of starting over.
                            label = 1
                            if (route.cancelActivation(this) === suspended) {
                                // The caller gets the marker, and resumption re-enters this branch
                                // with the result of cancelActivation.
                                return suspended
                            }
                        }
                    }
                    // Reached only on resumption. When cancelActivation finishes without
                    // suspending, execution falls straight through to clearing the route.
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        val key = SeedSource.value()
                        throw IllegalStateException(
                            StringRestorer.restore(
                                "",
                                (key xor 0x9b0).toShort(),
                                (SeedSource.value() xor 0x7a09).toShort()
                            )
                        )
                    }
                }
                // Runs in all three cases: there was no current route, cancelActivation returned
                // directly, or the body resumed after suspending.
                activity.account.route(null)
                Unit
            }
            1226 -> execute(args[0] as TaskScope, args[1] as ResumeHandle<in Unit>)
            else -> return super.dispatch(reduced, *args)
        }
        return outcome
    }

    override fun create(value: Any?, completion: ResumeHandle<*>): ResumeHandle<Unit> {
        return route(478299, value, completion) as ResumeHandle<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return route(559238, p1, p2)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return route(232511, result)
    }

    fun execute(scope: TaskScope, completion: ResumeHandle<in Unit>): Any? {
        return route(106289, scope, completion)
    }

    override fun dispatch(selector: Int, vararg args: Any?): Any? {
        return route(selector, *args)
    }
}
