/*
 * A suspend lambda whose receiver is a MainScope. On its first step it launches three coroutines
 * in that scope and returns the result of the last launch. Any later state builds a message from
 * seeds and a key table, then throws IllegalStateException. create makes a fresh copy that holds
 * the scope, and invoke runs create and then invokeSuspend.
 */
package app.ui

import kotlin.coroutines.Continuation

internal class ErrorThrower(
    val source: SuspendBlock10,
    val handler: SuspendingAction,
    completion: Continuation<ErrorThrower>?
) : SuspendLambdaBase(2, completion),
    Function2<MainScope, Continuation<HandlerScope>, Any?> {
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(value: Any?): Any? {
        // A new instance starts at state 0, so it takes the launch branch unless state was changed
        // from outside.
        if (state == 0) {
            ResultChecks.throwOnFailure(value)
            // result holds the scope that create stored. Calling this without create leaves result
            // null, and this cast then fails.
            val scope: MainScope = result as MainScope
            val info: CoroutineStartMode = CoroutineStartMode.DEFAULT
            Launcher.launch(scope, null, info, PrimaryLaunch(source, handler, null), 1, null)
            Launcher.launch(scope, null, info, SecondaryLaunch(source, handler, null), 1, null)
            // The third launch's return value becomes this step's result, so the caller gets it
            // rather than Unit.
            return Launcher.launch(scope, null, info, HandlerLaunch(handler, source, null), 1, null)
        }
        val s = (LaunchSeed.value() xor 0xffffac6b.toInt()).toShort()
        val s1 = (LaunchSeed.value() xor 0xffffc245.toInt()).toShort()
        // decodes the obfuscated message code point by code point
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val mapper = CharMapper.of(codePoint)
            val offset = mapper.toIndex(codePoint)
            // The key index wraps at the table size. The key is XORed with s + s + i * s1, because
            // xor binds looser than plus, and the mapper offset is added after.
            codes[i] = mapper.fromIndex((KeyTable.keys[i % KeyTable.keys.size] xor s + s + i * s1) + offset)
            i++
        }
        val message = String(codes, 0, i)
        throw IllegalStateException(message)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy gets the same source and handler, so every invocation launches with the same
        // arguments.
        val created = ErrorThrower(source, handler, completion as Continuation<ErrorThrower>)
        created.result = value
        return created as Continuation<Unit>
    }

    override fun invoke(p1: MainScope, p2: Continuation<HandlerScope>): Any? {
        // create builds a new instance on each call, so state is 0 again for every invoke.
        return (create(p1, p2) as ErrorThrower).invokeSuspend(Unit)
    }
}
