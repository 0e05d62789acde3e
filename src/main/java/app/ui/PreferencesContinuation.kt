/*
 * A suspendable two-argument function that copies the given Preferences into a mutable copy, runs
 * block on that copy and returns the copy. invoke creates a fresh instance that holds the input,
 * then starts its state machine. label and result carry state across a suspension inside block.
 */
package app.ui

import androidx.datastore.preferences.core.Preferences

@Suppress("UNCHECKED_CAST")
class PreferencesContinuation(
    val block: BinaryFunction2<MutablePreferences, Continuation<Unit>, Any?>,
    completion: Continuation<PreferencesContinuation>,
) : SuspendLambda(2, completion as Continuation<Any?>), BinaryFunction2<Preferences, Continuation<Preferences>, Any?> {

    var label: Int = 0

    /**
     * This holds the input Preferences until the first step replaces it with the mutable copy.
     */
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED()
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val mutable = (this.result as Preferences).toMutablePreferences()
                this.result = mutable
                // label is set to 1 before block runs, so a resume after block suspends takes the
                // second branch and returns the same copy.
                label = 1
                if (block.invoke(mutable, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                mutable
            }
            1 -> {
                val mutable = this.result as MutablePreferences
                ResultKt.throwOnFailure(result)
                // The resume value is only checked for failure here. The returned copy is the one
                // block changed.
                mutable
            }
            else -> throw IllegalStateException(
                StringCipher.decode("", (SessionKey.get() xor 0xffffb842.toInt()).toShort(), (SessionKey.get() xor 0xffff9371.toInt()).toShort())
            )
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c: PreferencesContinuation = PreferencesContinuation(block, completion as Continuation<PreferencesContinuation>)
        c.result = value
        return c
    }

    /**
     * Each call starts on a new instance, so concurrent calls share no label or result.
     */
    override fun invoke(preferences: Preferences, completion: Continuation<Preferences>): Any? =
        (create(preferences, completion) as PreferencesContinuation).invokeSuspend(Unit)
}
