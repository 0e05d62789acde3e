/*
 * Runs a suspend block as a resumable state machine. It builds a DialogBinding for host's view,
 * publishes it on a ChannelSession2 handle, then suspends in host.attach. label records which step
 * the next invokeSuspend runs: 0 builds and attaches, and 1 handles the resume. invoke creates a
 * fresh copy carrying the WorkScope receiver and starts it with Unit. The binding published on
 * handle is reset to null when a step fails and also after attach completes.
 */
package app.ui

import android.view.View
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
class ViewBindingCoroutine(
    val host: ScopeProvider,
    val onBindingCreated: Function1<DialogBinding, Unit>?,
    val handle: ChannelSession2,
    val config: ViewBindingConfig,
    completion: Continuation<in ViewBindingCoroutine>?,
) : SuspendLambdaBase(2, completion as Continuation<Any?>?), Function2<WorkScope, Continuation<*>, Any?> {

    /**
     * Set to 1 before host.attach, so a later resume enters the second step.
     */
    var label: Int = 0
    /**
     * The WorkScope receiver stored by create; step 0 casts it back.
     */
    var scope: Any? = null

    /**
     * Returns a new instance rather than reusing this one, so each start has its own label and
     * scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = ViewBindingCoroutine(
            host, onBindingCreated, handle, config,
            completion as Continuation<in ViewBindingCoroutine>
        )
        coroutine.scope = value
        return coroutine as Continuation<Unit>
    }

    // Step 0 builds and publishes the binding, step 1 resumes after the suspending call;
    // the published binding is cleared whenever the coroutine ends.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarkers.suspended()
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val receiver = scope as WorkScope
                val owner = ViewOwners.lookup().invoke(host.view) as ViewOwner
                val view: View = host.view
                val adapter = ConfigAdapter(config)
                val binding = DialogBinding(view, adapter, owner)
                // OwnerWatchBlock is launched in the receiver scope only when ScopeFlags.enabled()
                // is true.
                if (ScopeFlags.enabled()) {
                    ScopeLaunch.launch(receiver, block = OwnerWatchBlock(handle, owner, null))
                }
                // The callback sees the binding before it is published on handle.
                onBindingCreated?.invoke(binding)
                ChannelSession2.updateBinding(handle, binding)
                try {
                    label = 1
                    // If attach suspends, the marker is returned and the coroutine resumes in step
                    // 1. Otherwise control falls through to the final throw.
                    if (host.attach(binding, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    // Clears the published binding before rethrowing, so handle holds no binding
                    // from a failed attach.
                    ChannelSession2.updateBinding(handle, null)
                    throw e
                }
            }
            1 -> {
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    ChannelSession2.updateBinding(handle, null)
                    throw e
                }
            }
            else -> {
                // Any other label throws IllegalStateException with a message built by shifting a
                // string by a key derived from CallKey.
                val key = (CallKey.value() xor 0x556e).toShort()
                val codes = IntArray("".length)
                val reader = CodeUnitReader("")
                var count = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val shift = CharShift.forChar(c)
                    codes[count] = shift.fromOffset(shift.toOffset(c) - (key + key + count))
                    count++
                }
                throw IllegalStateException(String(codes, 0, count))
            }
        }
        // The awaited call never returns normally.
        val error = NothingValueException()
        // Reaching this point means attach has finished, so the binding is cleared before
        // NothingValueException is thrown.
        ChannelSession2.updateBinding(handle, null)
        throw error
    }

    override fun invoke(receiver: WorkScope, completion: Continuation<*>): Any? {
        // Starts the coroutine by running its first step directly, with Unit as the result.
        return (create(receiver, completion) as ViewBindingCoroutine).invokeSuspend(Unit)
    }
}
