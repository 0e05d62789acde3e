/*
 * Acts as a two-argument suspend lambda that, on its first step, collects the activity view
 * model's settingsFlow of Booleans using a FaceSettingsHandler2 bound to the activity. Each public
 * member passes a numeric id to route, which reduces it modulo a value derived from DispatchSeed
 * and picks a branch. Ids that route does not know go to the superclass dispatch. The companion
 * handles static calls the same way through dispatchStatic, whose concrete branch calls resetState
 * on the activity.
 */
package app.ui

import com.weltatro.bus.activities.stepup.face.FaceSettingsActivity
import com.weltatro.bus.application.BankIDActivity

@Suppress("UNCHECKED_CAST")
class FaceSettingsCollector(
    @JvmField val activity: FaceSettingsActivity,
    completion: CoroutineContinuation<in FaceSettingsCollector>?,
) : SuspendLambda(2, completion as CoroutineContinuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    // Resolves a call id to the member it stands for.
    private fun route(id: Int, vararg args: Any?): Any? {
        val caseId = id % (0x866613cd.toInt() xor DispatchSeed.value())
        val result: Any?
        when (caseId) {
            // Builds a fresh instance through create and runs its first step with Unit as the
            // incoming result.
            1 -> result = (create(args[0] as CoroutineScope3?, args[1] as CoroutineContinuation<*>) as FaceSettingsCollector)
                .invokeSuspend(app.ui.Unit.INSTANCE)
            3 -> {
                val completion = args[1] as CoroutineContinuation<in FaceSettingsCollector>?
                result = FaceSettingsCollector(activity, completion)
            }
            6 -> {
                val outcome = args[0]
                result = CoroutineIntrinsics.suspended()
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        val first = (SettingsSeed.value() xor 0xffffd9a4.toInt()).toShort()
                        val second = SettingsSeed.value()
                        throw IllegalStateException(
                            StringDecoder.decode("", first, (second xor 0xffffab8d.toInt()).toShort())
                        )
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val settingsFlow: FlowSource<Boolean> = FaceSettingsActivity.getViewModelFor(activity).settingsFlow()
                    val settingsHandler = FaceSettingsHandler2(activity)
                    // label is set to 1 before collect, so that a resume after suspension enters
                    // the branch that only rechecks the outcome.
                    label = 1
                    // When collect returns the marker from CoroutineIntrinsics.suspended(), that
                    // marker is passed up so the caller suspends. Any other return, or any resume
                    // at label 1, reaches the NothingValueException below, so the collection
                    // finishing normally is not an expected outcome.
                    if (settingsFlow.collect(settingsHandler, this) === result) {
                        return result
                    }
                }
                throw NothingValueException()
            }
            1226 -> result = collectSettings(args[0] as CoroutineScope3, args[1] as CoroutineContinuation<in app.ui.Unit>)
            else -> return super.dispatch(caseId, *args)
        }
        return result
    }

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<app.ui.Unit> {
        return route(418512, value, completion) as CoroutineContinuation<app.ui.Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return route(313447, p1, p2)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return route(159438, result)
    }

    fun collectSettings(coroutineScope: CoroutineScope3, completion: CoroutineContinuation<in app.ui.Unit>): Any? {
        return route(259078, coroutineScope, completion)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        return route(id, *args)
    }

    companion object {
        @JvmStatic
        fun handleChange(activity: FaceSettingsActivity, enabled: Boolean, completion: CoroutineContinuation<*>?): Any? {
            return dispatchStatic(358731, activity, enabled, completion)
        }

        @JvmStatic
        fun handle(activity: FaceSettingsActivity, enabled: Boolean, completion: CoroutineContinuation<*>?): Any? {
            return dispatchStatic(219229, activity, enabled, completion)
        }

        // Resolves a static call id to the member it stands for.
        @JvmStatic
        fun dispatchStatic(id: Int, vararg args: Any?): Any? {
            // The id is reduced modulo the same DispatchSeed-derived value as in route. Unmatched
            // ids return null here, whereas route defers them to the superclass.
            val result: Any?
            when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
                9 -> result = handle(args[0] as FaceSettingsActivity, args[1] as Boolean, args[2] as CoroutineContinuation<*>?)
                10 -> {
                    // The activity is used through its BankIDActivity type. resetState receives
                    // the Boolean from args[1], and the branch returns Unit.
                    val activity: BankIDActivity = args[0] as FaceSettingsActivity
                    val enabled = args[1] as Boolean
                    activity.resetState(enabled)
                    result = app.ui.Unit.INSTANCE
                }
                else -> return null
            }
            return result
        }
    }
}
